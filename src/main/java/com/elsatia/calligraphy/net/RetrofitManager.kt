/*
 * Lazily builds and caches a single Retrofit instance and its OkHttpClient. init must run before
 * the first getRetrofit call, since the base URL is a lateinit set only there; calling init again
 * later does not rebuild an already created Retrofit. Calls can return RxJava 2 types, and every
 * request goes through TokenHeaderInterceptor.
 */
package com.elsatia.calligraphy.net

import android.content.Context
import com.elsatia.calligraphy.net.interceptor.TokenHeaderInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitManager {

  /**
   * Created on the first getRetrofit call and reused for all later calls.
   */
  private var mRetrofit: Retrofit? = null
  private var mOkHttpClient: OkHttpClient? = null

  private var mContext: Context? = null
  private var mIsDebug: Boolean = false
  private lateinit var mBaseUrl: String

  fun getRetrofit(): Retrofit {
    if (mRetrofit == null) {
      // Retrofit tries converter factories in the order added, so the scalars converter handles
      // String and primitive bodies before Gson gets the rest.
      mRetrofit = Retrofit.Builder()
        .baseUrl(mBaseUrl)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(getOkHttpClient())
        .build()
    }
    return mRetrofit!!
  }

  private fun getOkHttpClient(): OkHttpClient {
    if (mOkHttpClient == null) {
      // Connect, write and read timeouts are 60 seconds each.
      mOkHttpClient = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)       // 连接失败时重试
        .writeTimeout(60, TimeUnit.SECONDS)  // 设置超时
        .readTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(TokenHeaderInterceptor())
        .build()

      // These limits are set on the built client's dispatcher, allowing at most 128 concurrent
      // calls overall and 18 per host.
      mOkHttpClient?.dispatcher?.maxRequests = 128 //最大并发请求数
      mOkHttpClient?.dispatcher?.maxRequestsPerHost = 18 // 每个主机最大请求数
    }
    return mOkHttpClient!!
  }

  /**
   * Only stores the values; nothing is built until getRetrofit is called.
   */
  fun init(context: Context, baseUrl: String, isDebug: Boolean) {
    this.mContext = context
    this.mIsDebug = isDebug
    this.mBaseUrl = baseUrl
  }

}
