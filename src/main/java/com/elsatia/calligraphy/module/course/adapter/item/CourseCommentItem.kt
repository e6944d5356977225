/*
 * Epoxy view for one course comment. Binding a CourseCommentBean fills the comment text, update
 * time, like count and author name, and loads the author's avatar cropped to a circle.
 */
package com.elsatia.calligraphy.module.course.adapter.item

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.course.model.bean.CourseCommentBean
import com.elsatia.calligraphy.util.ImageLoadUtil

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CourseCommentItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.course_comment_item, this, true)
    }

    @ModelProp
    fun setData(comment: CourseCommentBean) {
        findViewById<TextView>(R.id.comment_tv).text = comment.text
        findViewById<TextView>(R.id.update_time_tv).text = comment.updated_at
        findViewById<TextView>(R.id.zan_count_tv).text = comment.up
        findViewById<TextView>(R.id.name_tv).text = comment.user.name
        // Both null and empty head strings take the else branch. That branch clears the avatar, so
        // a recycled view doesn't keep the previous author's picture.
        if (!TextUtils.isEmpty(comment.user.head)) {
            ImageLoadUtil.loadCircle(
                context,
                findViewById(R.id.avatar_iv),
                comment.user.head!!
            )
        } else {
            findViewById<ImageView>(R.id.avatar_iv).setImageDrawable(null)
        }
    }

    /**
     * The listener is attached to the whole row, and passing null removes click handling.
     */
    @CallbackProp
    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
