/*
 * Click listener that builds a comment dialog for the summary's id and shows it on the detail
 * fragment.
 */
package com.elsatia.calligraphy.module.course.fragment

import android.view.View
import com.elsatia.calligraphy.module.course.model.bean.CourseSummaryBean

/** Opens the comment dialog for the course. */
internal class CourseDetailFragmentInvalidateSpecialInlinedApplyLambda1x1(
    private val bean: CourseSummaryBean,
    private val detailFragment: CourseDetailFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = CommentDialogFragment.newInstance(bean.id)
        // Using childFragmentManager ties the dialog to the detail fragment's lifecycle rather
        // than the activity's.
        fragment.show(detailFragment.childFragmentManager, "CommentDialogFragment")
    }
}
