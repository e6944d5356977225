/*
 * Relays page-start and page-finish events from the WebView to an OnPageStateChangeListener, each
 * after the default WebViewClient handling runs, while URL loading is left to the default
 * behavior.
 */
package com.elsatia.calligraphy.module.webview

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

class CommonWebViewClient(
    context: Context,
    webView: WebView,
    private val onPageStateChangeListener: OnPageStateChangeListener
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // The non-null assertions throw if the WebView passes a null view or url.
        onPageStateChangeListener.onPageStarted(view!!, url!!, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageStateChangeListener.onPageFinished(view!!, url!!)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return super.shouldOverrideUrlLoading(view, url)
    }
}
