/*
 * Relays page titles reported by the WebView to an OnPageStateChangeListener after the default
 * handling, passing an empty string when the title is null.
 */
package com.elsatia.calligraphy.module.webview

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView

class CommonWebChromeClient(
    context: Context,
    webView: WebView,
    private val onPageStateChangeListener: OnPageStateChangeListener
) : WebChromeClient() {

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        onPageStateChangeListener.onReceivedTitle(view!!, title?:"")
    }
}
