/*
 * Fragment that lists the course summary with Epoxy. It shares the activity-scoped
 * CourseViewModel, so state loaded elsewhere in the activity drives it. Each state change calls
 * invalidate, which asks the recycler's controller to rebuild. The controller then emits one info
 * item when a summary exists and nothing otherwise.
 */
package com.elsatia.calligraphy.module.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.course.adapter.item.courseInfoItem
import com.elsatia.calligraphy.module.course.viewmodel.CourseViewModel

class CourseInfoFragment : BaseEpoxyFragment() {
    /**
     * activityViewModel returns the instance scoped to the host activity, so it is shared with
     * sibling fragments.
     */
    private val viewModel: CourseViewModel by activityViewModel(CourseViewModel::class)

    companion object {
        @JvmStatic
        fun newInstance(): CourseInfoFragment {
            return CourseInfoFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_course_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // This runs from onViewCreated because requireView throws before the view exists.
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).setController(epoxyController)
        // With no item animator, rebuilt items swap in without change animations.
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).itemAnimator = null
    }

    override fun epoxyController() = simpleController(viewModel) { state ->
        state.courseSummary?.let {
            courseInfoItem {
                // The id embeds the summary id, so a different summary yields a new model instead
                // of rebinding the old one.
                id("course_info_item${it.id}")
                fragment(this@CourseInfoFragment)
                url(it.url)
            }
        }
    }

    override fun invalidate() {
        // The state passed in is unused; the controller reads the view model itself when it
        // rebuilds.
        withState(viewModel) {
            requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).requestModelBuild()
        }
    }
}
