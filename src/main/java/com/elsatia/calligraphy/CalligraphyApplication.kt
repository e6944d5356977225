/*
 * Sets up app-wide state at process start. It publishes the instance for static access, then
 * configures RetrofitManager with the base URL string resource and a debuggable flag. ExoPlayer
 * becomes the video core only when the stored privacy flag is already true.
 */
package com.elsatia.calligraphy

import android.app.Application
import android.content.pm.ApplicationInfo
import com.elsatia.calligraphy.net.RetrofitManager
import com.elsatia.calligraphy.util.Preference
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class CalligraphyApplication : Application() {

    companion object {
        /**
         * Renames the Java getter to instance() so it does not clash on the JVM with the explicit
         * getInstance() below; reading it before onCreate throws
         * UninitializedPropertyAccessException.
         */
        @get:JvmName("instance")
        lateinit var instance: CalligraphyApplication
            private set

        fun getInstance(): CalligraphyApplication = instance
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so every later step of onCreate can already reach the application
        // through instance.
        instance = this
        // The infix and binds tighter than !=, so this reads as (flags and FLAG_DEBUGGABLE) != 0.
        val isDebug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        RetrofitManager.init(this, getString(R.string.base_url), isDebug)
        val hasShowPrivacyDialog by Preference(this, "has_show_privacy_dialog", false)
        // initSdk is public, so it can also be called at a later point once the flag has been
        // stored.
        if (hasShowPrivacyDialog) initSdk()
    }

    // 同意隐私政策后才初始化第三方SDK
    fun initSdk() {
        // 视频播放使用 ExoPlayer 内核（播放页按 Exo2PlayerManager 设置 seek 参数）
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
    }
}
