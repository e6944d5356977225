/*
 * Tests two parts of the network layer without a server. The token test reads the Authorization
 * header from the request that reaches a last interceptor, which answers by itself. The observer
 * test calls BaseObserver's onError and onNext directly and collects what reaches onFailed as
 * "code-message" strings.
 */
package com.elsatia.calligraphy.net

import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.net.interceptor.TokenHeaderInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
class NetTest {

    private fun authHeaderSent(): String? {
        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(TokenHeaderInterceptor())
            .addInterceptor(Interceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK").body("{}".toResponseBody()).build()
            })
            .build()
        client.newCall(Request.Builder().url("http://127.0.0.1/api/user").build()).execute().close()
        return sent!!.header("Authorization")
    }

    @Test
    fun storedTokenIsSentAsBearerUntilLogout() {
        UserInfo.saveToken("abc123")
        assertEquals("Bearer abc123", authHeaderSent())
        // An empty token is expected to mean logged out, with no Authorization header at all
        // rather than a bare "Bearer ".
        UserInfo.saveToken("")
        assertNull(authHeaderSent())
    }

    @Test
    fun observerReportsConnectionErrorAndFailedParse() {
        val failures = mutableListOf<String>()
        val observer = object : BaseObserver<Any>(org.robolectric.RuntimeEnvironment.getApplication()) {
            override fun onSuccess(t: Any) {}
            override fun onFailed(code: Int, msg: String) {
                failures += "$code-$msg"
            }
        }
        // A connection error is expected to give only a toast: failures ends with two entries, and
        // neither comes from this call.
        observer.onError(ConnectException())
        assertEquals("请检查网络是否连接", ShadowToast.getTextOfLatestToast())
        observer.onNext("not an envelope")
        observer.onError(IllegalStateException("boom"))
        assertEquals(listOf("-8000-解析错误", "-9999-boom"), failures)
    }
}
