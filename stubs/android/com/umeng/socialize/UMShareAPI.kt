// Stand-in for Umeng's share SDK (com.umeng.socialize), which no registry serves: no QQ/WeChat client is
// ever installed, so isInstall/isSupport answer false and sign-in ends in onError. Only a test may change
// that, with the test hook completeNextAuth(ids): the next sign-in completes with those ids (until then
// the clients count as installed).
package com.umeng.socialize

import android.app.Activity
import android.content.Context
import com.umeng.socialize.bean.SHARE_MEDIA

class UMShareAPI private constructor() {

    fun isInstall(activity: Activity?, platform: SHARE_MEDIA?): Boolean = nextAuth != null

    fun isSupport(activity: Activity?, platform: SHARE_MEDIA?): Boolean = nextAuth != null

    fun getPlatformInfo(activity: Activity?, platform: SHARE_MEDIA, listener: UMAuthListener?) {
        val ids = nextAuth
        nextAuth = null
        listener?.onStart(platform)
        if (ids != null) {
            listener?.onComplete(platform, ACTION_GET_PROFILE, ids)
        } else {
            listener?.onError(platform, ACTION_GET_PROFILE, IllegalStateException("没有安装${platform}客户端"))
        }
    }

    companion object {
        private const val ACTION_GET_PROFILE = 2
        private val instance = UMShareAPI()
        private var nextAuth: Map<String, String>? = null

        @JvmStatic
        fun get(context: Context?): UMShareAPI = instance

        /** Test hook only: the next getPlatformInfo completes with [ids] (e.g. access_token, openid). */
        @JvmStatic
        fun completeNextAuth(ids: Map<String, String>) {
            nextAuth = ids
        }
    }
}
