package com.elsatia.calligraphy

import android.app.Application
import android.content.pm.ApplicationInfo
import com.elsatia.calligraphy.net.RetrofitManager

class CalligraphyApplication : Application() {

    companion object {
        @get:JvmName("instance")
        lateinit var instance: CalligraphyApplication
            private set

        fun getInstance(): CalligraphyApplication = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        val isDebug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        RetrofitManager.init(this, getString(R.string.base_url), isDebug)
    }

    // 同意隐私政策后才初始化第三方SDK
    fun initSdk() {
    }
}
