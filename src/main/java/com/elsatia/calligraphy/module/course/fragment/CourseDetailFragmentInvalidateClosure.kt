/*
 * Renders a CourseState onto the course detail fragment's views. It toggles the loading indicator
 * from the detail request state. It copies the current course into the fragment and view model,
 * fills the title, click count and time, and then resets the detail request state. When a summary
 * is present, it picks the collect icon and like drawable from its flags, fills the comment and
 * like counts, and attaches click listeners that receive the summary. The only state it holds is
 * the fragment reference.
 */
package com.elsatia.calligraphy.module.course.fragment

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.mvrx.Loading
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.course.model.bean.CourseState
import com.elsatia.calligraphy.widget.ShapeTextView

internal class CourseDetailFragmentInvalidateClosure(private val fragment: CourseDetailFragment) :
  (CourseState) -> Unit {
  /**
   * Both blocks run independently, so a state carrying only a summary updates just the summary
   * views.
   */
  override fun invoke(state: CourseState) {
      // Any request state other than Loading hides the indicator, whether it is uninitialized,
      // succeeded or failed.
      if (state.courseDetailReq is Loading) {
          fragment.showLoading()
      } else {
          fragment.hideLoading()
      }
    state.currentCourse?.let {
      fragment.currentCourse = it
      fragment.viewModel.setCurrentCourseState(it.id)
      fragment.handler.post(CourseDetailFragmentInvalidateClosure1x1(fragment, it))
        //免费课程的标题加上试看前缀
        if (it.free == 1) {
            fragment.requireView().findViewById<TextView>(R.id.title_tv).text = "【试看】${it.title}"
        } else {
            fragment.requireView().findViewById<TextView>(R.id.title_tv).text = it.title.toString()
        }

        fragment.requireView().findViewById<TextView>(R.id.video_view_count_tv).text =
            it.clicks.toString()

        fragment.requireView().findViewById<TextView>(R.id.time_tv).text = it.time.toString()

        fragment.viewModel.resetCourseDetailReqState()
    }

    state.courseSummary?.run {
        // A collected value of 0 shows the empty icon, and any other number shows the filled one.
        if (collected == 0) {
            fragment.requireView().findViewById<ImageView>(R.id.collect_iv)
                .setImageResource(R.mipmap.collect)
        } else {
            fragment.requireView().findViewById<ImageView>(R.id.collect_iv)
                .setImageResource(R.mipmap.collected_on)
        }

        fragment.requireView().findViewById<TextView>(R.id.comment_count_tv).text = comment

        fragment.requireView().findViewById<TextView>(R.id.zan_tv).text = up

        var drawable: Drawable?
        drawable = if ("1" == uped) {
            fragment.context!!.resources.getDrawable(R.mipmap.course_zan_red)
        } else {
            fragment.context!!.resources.getDrawable(R.mipmap.course_zan)
        }
        // setCompoundDrawables draws nothing without explicit bounds, so they are set from the
        // drawable's minimum width and height.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        fragment.requireView().findViewById<TextView>(R.id.zan_tv)
            .setCompoundDrawables(null, drawable, null, null)

        // New listeners replace the old ones on each summary state, so they always hold the latest
        // summary.
        fragment.requireView().findViewById<ShapeTextView>(R.id.to_comment_tv)
            .setOnClickListener(
                CourseDetailFragmentInvalidateSpecialInlinedApplyLambda1x1(
                    this,
                    fragment
                )
            )

        fragment.requireView().findViewById<TextView>(R.id.zan_tv)
            .setOnClickListener(
                CourseDetailFragmentInvalidateSpecialInlinedApplyLambda1x2(
                    this,
                    fragment
                )
            )
    }
  }
}
