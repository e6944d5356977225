// Stand-in for Umeng's share SDK (com.umeng.socialize), which no registry serves: no share client is
// present, so every share starts and then ends in onError.
package com.umeng.socialize

import android.app.Activity
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

@Suppress("UNUSED_PARAMETER")
class ShareAction(activity: Activity?) {
    private var platform: SHARE_MEDIA? = null
    private var media: Any? = null
    private var callback: UMShareListener? = null

    fun setPlatform(platform: SHARE_MEDIA?): ShareAction = apply { this.platform = platform }
    fun withMedia(web: UMWeb?): ShareAction = apply { media = web }
    fun withMedia(image: UMImage?): ShareAction = apply { media = image }
    fun setCallback(callback: UMShareListener?): ShareAction = apply { this.callback = callback }

    fun share() {
        callback?.onStart(platform)
        callback?.onError(platform, IllegalStateException("没有安装${platform}客户端"))
    }
}
