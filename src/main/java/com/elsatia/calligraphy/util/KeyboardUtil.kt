/*
 * Hides or shows the soft keyboard for a given view through InputMethodManager.
 */
package com.elsatia.calligraphy.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtil {

    fun hideSoftInput(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token names the window that loses the keyboard. Flag 0 asks for no special
        // hiding behavior.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showSoftInput(view: View) {
        // Focus comes first because the keyboard targets the focused view.
        view.requestFocus()
        // 视图刚创建时还没有窗口，等它挂上窗口后再弹出键盘
        view.post {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT marks the request as not explicitly made by the user.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
