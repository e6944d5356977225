/*
 * Shows a teacher's imitation video card. The layout is inflated once at construction, and setData
 * rewrites every field on each bind so the view can be reused. The click handler is attached
 * separately.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateVideoBean
import com.elsatia.calligraphy.util.ImageLoadUtil

/**
 *  老师临帖的Item
 */
class ExpertImitateItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.expert_imitate_item, this, true)
    }

    fun setData(imitateBean: ImitateVideoBean) {

        findViewById<TextView>(R.id.title_tv).text = imitateBean.title
        // Counts are shown as the bean holds them with a suffix added, so clicks "1200" gives
        // "1200播放".
        findViewById<TextView>(R.id.video_view_count_tv).text = imitateBean.clicks + "播放"
        findViewById<TextView>(R.id.page_view_count_tv).text = imitateBean.study_num + "人在学"
        ImageLoadUtil.load(context, findViewById<ImageView>(R.id.img_iv), imitateBean.images ?: "")

        // Only free == 1 hides the VIP badge, and any other value shows it. Both branches set the
        // visibility, so a reused view keeps no old badge state.
        if (imitateBean.free == 1) {
            findViewById<ImageView>(R.id.need_vip_iv).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.need_vip_iv).visibility = View.VISIBLE
        }
    }

    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
