/*
 * Displays one activity as a card. The constructor inflates the item layout into this frame.
 * setData then fills the title, province name, signup count and first image from an ActivityBean,
 * and setClickListener attaches a tap handler to the whole card.
 */
package com.elsatia.calligraphy.module.home.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.home.model.bean.ActivityBean
import com.elsatia.calligraphy.util.ImageLoadUtil

class ActivityItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // Attaching to this frame makes the layout's views children of this view, so the
        // findViewById calls below locate them.
        LayoutInflater.from(context).inflate(R.layout.activity_item, this, true)
    }

    fun setData(activityBean: ActivityBean) {
        findViewById<TextView>(R.id.title_tv).text = activityBean.title
        findViewById<TextView>(R.id.location_tv).text = activityBean.province?.name
        findViewById<TextView>(R.id.sign_up_count_tv).text = "${activityBean.registered_num}人已报名"
        // Only the first image is loaded; a null or empty list skips loading and leaves the image
        // view as it was.
        activityBean.images?.let {
            if (it.isNotEmpty()) {
                ImageLoadUtil.load(context, findViewById<ImageView>(R.id.img_iv), it.first())
            }
        }
    }

    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
