/*
 * Runs QQ or WeChat authorization through the Umeng share SDK and reports the outcome to an
 * AuthLoginListener. Both public entry points go through authLogin, which requests platform info
 * and translates the SDK callbacks. Completion yields the platform, access token and openid, while
 * error and cancel both end in authFail.
 */
package com.elsatia.calligraphy.module.login.fragment

import android.app.Activity

import com.elsatia.calligraphy.util.ToastUtil
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

@Suppress("MemberVisibilityCanBePrivate")
class AuthLogin(private val activity: Activity, private val authLoginListener: AuthLoginListener) {

    private var mUMShareAPI: UMShareAPI = UMShareAPI.get(activity)

    fun addUMQQSsoHandler() {
        authLogin(SHARE_MEDIA.QQ)
    }

    fun addUMWXHandler() {
        authLogin(SHARE_MEDIA.WEIXIN)
    }

    private fun authLogin(platform : SHARE_MEDIA) {
        mUMShareAPI.getPlatformInfo(activity, platform, object :
                UMAuthListener {
            override fun onComplete(share_media: SHARE_MEDIA, i: Int, map: Map<String, String>) {
                // If either key is missing from the map, checkNotNull throws an
                // IllegalStateException with an empty message, so authSuccess never receives a
                // null token or openid.
                authLoginListener.authSuccess(share_media, checkNotNull(map["access_token"]) { "" },
                        checkNotNull(map["openid"]) { "" })
            }

            // Only an error shows a toast; a cancel reaches the same authFail callback silently.
            override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {
                ToastUtil.showShortToast(activity, "登录失败")
                authLoginListener.authFail()
            }

            override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
                authLoginListener.authFail()
            }

            override fun onStart(share_media: SHARE_MEDIA) {}
        })
    }

    interface AuthLoginListener {
        /**
         * 授权登录成功
         * @param shareMedia SHARE_MEDIA
         * @param accessToken String
         * @param openid String
         */
        fun authSuccess(shareMedia: SHARE_MEDIA, accessToken: String, openid: String)

        /**
         * 授权登录失败或取消
         */
        fun authFail()
    }
}
