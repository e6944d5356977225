/*
 * Converts dp and sp to pixels and reads the screen size from the system display metrics, which
 * are fetched anew on each call.
 */
package com.elsatia.calligraphy.util

import android.content.res.Resources

object DensityUtil {
    private val metrics get() = Resources.getSystem().displayMetrics

    /**
     * JvmName keeps this getter from clashing with getScreenW below.
     */
    @get:JvmName("screenW")
    val screenW: Int
        get() = metrics.widthPixels

    fun getScreenW(): Int = screenW

    fun getScreenH(): Int = metrics.heightPixels

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density 2.75
     * gives 28.
     */
    fun dip2px(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()

    fun dip2px(dp: Int): Int = dip2px(dp.toFloat())

    fun sp2px(sp: Float): Int = (sp * metrics.scaledDensity + 0.5f).toInt()
}
