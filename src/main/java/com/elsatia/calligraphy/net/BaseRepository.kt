package com.elsatia.calligraphy.net

import android.content.Context
import retrofit2.Retrofit

abstract class BaseRepository<S>(context: Context) {

    companion object {
        private val TAG = javaClass.canonicalName
    }

    var context: Context
    var retrofit: Retrofit
    protected var service: S

    init {
        this.context = context
        this.retrofit = RetrofitManager.getRetrofit()
        service = retrofit.create(getServiceClass())
    }

    protected abstract fun getServiceClass():Class<S>
}
