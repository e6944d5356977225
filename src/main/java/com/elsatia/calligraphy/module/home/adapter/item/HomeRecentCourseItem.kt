/*
 * Shows a recent course card filled from a RecentBean's nested video, with a rounded cover, the
 * title and a learned percentage. A click on the whole card goes to the listener given to
 * setClickListener.
 */
package com.elsatia.calligraphy.module.home.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.home.model.bean.RecentBean
import com.elsatia.calligraphy.util.ImageLoadUtil
import com.elsatia.calligraphy.widget.ShapeTextView

class HomeRecentCourseItem : FrameLayout {

    constructor(context: Context) : this(context, null) {

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateContent(context)

    }

    private fun inflateContent(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.home_recent_course_item, this, true)
    }

    fun setData(recentBean: RecentBean) {
        // Cover and title come from recentBean.video, and a null images field becomes an empty
        // URL.
        ImageLoadUtil.loadRounder(context, findViewById(R.id.img_iv), url = recentBean.video.images ?: "")
        findViewById<TextView>(R.id.title_tv).text = recentBean.video.title
        // The percent is shown as stored, with no scaling or rounding; for example, 40 gives
        // "已学40%".
        findViewById<ShapeTextView>(R.id.count_tv).text = "已学${recentBean.percent}%"
    }

    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
