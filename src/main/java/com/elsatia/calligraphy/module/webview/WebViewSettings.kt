/*
 * Applies one shared set of WebView options: JavaScript and DOM storage on, pages fitted to the
 * screen width, default caching and text zoom fixed at 100 percent.
 */
package com.elsatia.calligraphy.module.webview

import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * WebView 通用设置
 */
class WebViewSettings {

    fun setCommonSettings(webView: WebView) {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.textZoom = 100
        // mixedContentMode exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
    }
}
