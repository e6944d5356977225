/*
 * Shows a video's title, click count and time by copying three fields of a ContentVideoBean into
 * the TextViews of imitate_video_title_item.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.imitate.model.bean.ContentVideoBean

class ImitateVideoTitleItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.imitate_video_title_item, this, true)
    }

    /**
     * The fields are assigned with no formatting, and clicks goes straight into
     * video_view_count_tv. The views are looked up on every call, so the item can be rebound with
     * another bean.
     */
    fun setData(contentVideoBean: ContentVideoBean) {
        val titleTv = findViewById<TextView>(R.id.title_tv)
        titleTv.text = contentVideoBean.title
        val clickTV = findViewById<TextView>(R.id.video_view_count_tv)
        clickTV.text = contentVideoBean.clicks
        val timeTV = findViewById<TextView>(R.id.time_tv)
        timeTV.text = contentVideoBean.time
    }
}
