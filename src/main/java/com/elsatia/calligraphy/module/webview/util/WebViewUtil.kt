/*
 * Parses URLs with android.net.Uri to read one query value, to copy every query parameter into a
 * Bundle, or to test for a supported prefix. Parse exceptions are printed and turned into empty
 * results rather than thrown.
 */
package com.elsatia.calligraphy.module.webview.util

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

/**
 *  description :webView 加载URL辅助类
 */
object WebViewUtil {

  /**
   * 根据uri 解析找到想要的key
   */
  fun getUrlQueryValue(url: String, queryParam: String): String {
    if (TextUtils.isEmpty(url)) {
      return ""
    }
    try {
      val uri = Uri.parse(url)
      // A missing parameter and an empty one both give an empty string.
      return uri.getQueryParameter(queryParam) ?: ""
    } catch (ignored: Exception) {
      ignored.printStackTrace()
    }
    return ""
  }

  /**
   * 把url中的键值对全部放入到bundle中 一般传输给原生
   */
  fun getUrlParamBundle(url: String, bundle: Bundle?): Bundle? {
    if (TextUtils.isEmpty(url)) {
      return bundle
    }
    val defBundle = bundle ?: Bundle()
    try {
      val uri = Uri.parse(url)
      if (uri.queryParameterNames != null) {
        // Every value is stored as a string; for a repeated key getQueryParameter returns only its
        // first value.
        for (queryKey in uri.queryParameterNames) {
          defBundle.putString(queryKey, uri.getQueryParameter(queryKey))
        }
      }
    } catch (ignored: Exception) {
      ignored.printStackTrace()
    }
    return defBundle
  }

  fun isCorrectUrl(url: String?): Boolean {
    return !url.isNullOrEmpty()
        && (
        url.startsWith("protocol://")
            || url.startsWith("http")
        )
  }
}
