/*
 * Epoxy view that shows the total number of comments as a fixed label followed by the count in
 * parentheses.
 */
package com.elsatia.calligraphy.module.course.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.elsatia.calligraphy.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CourseCommentCountItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.course_comment_count_item, this, true)
    }

    @ModelProp
    fun setCount(count: Int) {
        // The count is written exactly as given, so 12 becomes "(12)" after the label. Zero and
        // negative values are shown unchanged.
        findViewById<TextView>(R.id.count_tv).text = "全部评论 (${count})"
    }
}
