/*
 * Shows a short toast through the application context, and does nothing when the context is null.
 */
package com.elsatia.calligraphy.util

import android.content.Context
import android.widget.Toast

object ToastUtil {
    fun showShortToast(context: Context?, msg: String) {
        context ?: return
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }
}
