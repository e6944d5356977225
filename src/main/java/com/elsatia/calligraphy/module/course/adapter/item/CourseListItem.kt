/*
 * Epoxy card for one course in the course list. It shows the title, play count, learner count and
 * cover image, and takes a click listener for the whole card.
 */
package com.elsatia.calligraphy.module.course.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.course.model.bean.CourseBean
import com.elsatia.calligraphy.util.ImageLoadUtil

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CourseListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.course_list_item, this, true)
    }

    @ModelProp
    fun setData(courseBean: CourseBean) {
        findViewById<TextView>(R.id.title_tv).text = courseBean.title
        // Counts are printed as they are before a fixed suffix, so clicks of 120 shows "120"
        // followed by the play label.
        findViewById<TextView>(R.id.video_view_count_tv).text = "${courseBean.clicks}播放"
        findViewById<TextView>(R.id.page_view_count_tv).text = "${courseBean.buy_num}人在学"
        // A null image is passed on as an empty string instead of null.
        ImageLoadUtil.load(context, findViewById(R.id.img_iv), courseBean.images ?: "")
    }

    /**
     * Passing null removes click handling from the card.
     */
    @CallbackProp
    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
