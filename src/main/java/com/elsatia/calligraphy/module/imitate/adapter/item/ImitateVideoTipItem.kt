/*
 * Shows an image and a tip text from imitate_video_tip_item; setData and setTip each fill one view
 * and can be called in either order.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.util.ImageLoadUtil

class ImitateVideoTipItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.imitate_video_tip_item, this, true)
    }

    /**
     * ImageLoadUtil loads the image from url into detail_iv, and the view is looked up again on
     * every call.
     */
    fun setData(url: String) {
        val detailIv = findViewById<ImageView>(R.id.detail_iv)
        ImageLoadUtil.load(context, detailIv, url)
    }

    fun setTip(tip: CharSequence) {
        val tipTv = findViewById<TextView>(R.id.tip_tv)
        tipTv.text = tip
    }
}
