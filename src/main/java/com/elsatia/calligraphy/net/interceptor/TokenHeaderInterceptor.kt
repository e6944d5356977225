/*
 * Adds the stored token to each outgoing request as an "Authorization: Bearer <token>" header;
 * with a null or empty token the request goes out unchanged.
 */
package com.elsatia.calligraphy.net.interceptor

import android.text.TextUtils
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import okhttp3.Interceptor
import okhttp3.Response

class TokenHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var token = UserInfo.getToken()
        val request = chain.request()
        token?.let {
            if (!TextUtils.isEmpty(it)) {
                // header() replaces any Authorization value the request already carries.
                val build = request.newBuilder().header("Authorization", "Bearer $it").build()
                return chain.proceed(build)
            }
        }

        return chain.proceed(request)
    }
}
