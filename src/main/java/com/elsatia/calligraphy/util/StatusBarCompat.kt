/*
 * Colors the status bar, darkening the color if asked, and sets whether page content sits below
 * the bar or extends under it. It also reports the bar's height, which pages that draw under the
 * bar need.
 */
package com.elsatia.calligraphy.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

object StatusBarCompat {

    /**
     * @param color 状态栏颜色
     * @param alpha 叠加在颜色上的黑色透明度（0 为不变暗）
     * @param darkFont 状态栏文字和图标用深色
     * @param fits 内容是否让出状态栏的位置；否则内容延伸到状态栏下面（页面自己用 getStatusBarHeight 留出位置）
     */
    fun setStatusBar(activity: Activity, color: Int, alpha: Float, darkFont: Boolean, fits: Boolean = false) {
        val window = activity.window
        // Translucent status has to be cleared and system-bar background drawing enabled, or
        // statusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // LAYOUT_STABLE is kept in every case. Fullscreen layout lets content run under the bar
        // when fits is false, and LIGHT_STATUS_BAR makes the icons dark.
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (!fits) {
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        if (darkFont) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = flags
        window.statusBarColor = darken(color, alpha)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The first child of the content view takes the fits value, and nothing changes if there
        // is no such child.
        content?.getChildAt(0)?.fitsSystemWindows = fits
    }

    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // A missing resource id gives 0 rather than an error.
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    private fun darken(color: Int, alpha: Float): Int {
        // An alpha of 0 or less returns the color unchanged. Any value above 1 counts as 1, which
        // turns the color black while keeping its own alpha.
        if (alpha <= 0f) return color
        // Each channel is scaled by 1 minus alpha and rounded. For example, red 200 with alpha
        // 0.25 becomes 150.
        val a = 1 - alpha.coerceAtMost(1f)
        return Color.argb(
            Color.alpha(color),
            (Color.red(color) * a + 0.5f).toInt(),
            (Color.green(color) * a + 0.5f).toInt(),
            (Color.blue(color) * a + 0.5f).toInt()
        )
    }
}
