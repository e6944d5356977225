/*
 * Callbacks through which the web view clients report page start, page finish and title changes to
 * their owner.
 */
package com.elsatia.calligraphy.module.webview

import android.graphics.Bitmap
import android.webkit.WebView

interface OnPageStateChangeListener {

    fun onPageStarted(view: WebView, url: String, favicon: Bitmap?)

    fun onPageFinished(webView: WebView, url: String)

    fun onReceivedTitle(webView: WebView, title: String)
}
