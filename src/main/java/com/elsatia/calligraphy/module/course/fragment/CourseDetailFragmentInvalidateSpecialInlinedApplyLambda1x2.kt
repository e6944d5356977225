package com.elsatia.calligraphy.module.course.fragment

import android.view.View
import com.elsatia.calligraphy.module.course.model.bean.CourseSummaryBean

/** Sends a like for the course and updates the like state. */
internal class CourseDetailFragmentInvalidateSpecialInlinedApplyLambda1x2(
    private val bean: CourseSummaryBean,
    private val detailFragment: CourseDetailFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // sendZan is called first, then the like state is set; both run on every click, with no
        // check between.
        detailFragment.viewModel.sendZan(bean.id)
        detailFragment.viewModel.setCourseZanState()
    }
}
