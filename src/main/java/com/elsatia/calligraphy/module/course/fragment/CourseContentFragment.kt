/*
 * Shows a course's content entries as a list driven by the activity-scoped CourseViewModel. The
 * epoxy controller builds one row per entry in state.courseContents. Tapping a row opens the
 * membership dialog when the entry is paid and the user is not VIP; otherwise it tells the view
 * model which content is current. Each state change calls invalidate, which rebuilds the rows from
 * the latest state.
 */
package com.elsatia.calligraphy.module.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.course.adapter.item.CourseContentItemModel_
import com.elsatia.calligraphy.module.course.viewmodel.CourseViewModel
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.member.view.MemberDialogUtil
import kotlinx.android.synthetic.main.fragment_course_content.*

class CourseContentFragment : BaseEpoxyFragment() {

    // Scoped to the host activity, so sibling fragments share this course state.
    val viewModel: CourseViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_course_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        recyclerView.setController(epoxyController)
        // With no item animator, rebuilds after state changes redraw rows without change
        // animations.
        recyclerView.itemAnimator = null
    }

    // A null courseContents builds no rows. serial is the zero-based position, so the third entry
    // gets 2.
    override fun epoxyController(): MvRxEpoxyController = simpleController(viewModel) { state ->
        state.courseContents?.forEachIndexed { index, bean ->
            CourseContentItemModel_()
                .id("course_content_item${bean.id}")
                .serial(index)
                .data(bean)
                .clickListener { data, _, _, _ ->
                    // Paid content requires a VIP membership
                    if (data.data().free == 0 && UserInfo.userBean?.vip == 0) {
                        MemberDialogUtil.showMemberDialog(context!!)
                    } else {
                        viewModel.setCurrentCourseState(data.data().id)
                    }
                }
                .addTo(this)
        }
    }

    override fun invalidate() {
        // Requesting a model build re-runs the epoxy controller block against the current state.
        withState(viewModel) { state -> recyclerView.requestModelBuild() }
    }

    companion object {

        @JvmStatic
        fun newInstance(): CourseContentFragment {
            return CourseContentFragment()
        }
    }
}
