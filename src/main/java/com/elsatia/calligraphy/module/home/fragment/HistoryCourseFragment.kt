/*
 * Shows the user's history course list. The fetch runs once in onCreate through MineViewModel.
 * Each state change then calls invalidate, which toggles the loading indicator from
 * collectCoursesReq and asks the Epoxy controller to rebuild. The controller turns each entry of
 * collectCourses that has a video into one course item. Tapping an item sends a logged-out user to
 * login and a logged-in user to the course detail for that video.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.course.activity.CourseDetailActivity
import com.elsatia.calligraphy.module.course.adapter.item.courseListItem
import com.elsatia.calligraphy.module.home.viewmodel.MineViewModel
import com.elsatia.calligraphy.module.login.activity.LoginActivity
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import kotlinx.android.synthetic.main.fragment_history_course.*

class HistoryCourseFragment : BaseEpoxyFragment() {
    private val viewModel: MineViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested in onCreate rather than onViewCreated, so the fetch runs once per fragment
        // instance, not again each time the view is recreated.
        viewModel.getHistoryCourse()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_history_course, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        recyclerView.setController(epoxyController)
        // With no item animator, each model rebuild swaps items in place without change
        // animations.
        recyclerView.itemAnimator = null
    }

    override fun epoxyController(): MvRxEpoxyController {
        return simpleController(viewModel) { state ->
            state.collectCourses.forEach { bean->
                bean.video?.let { video ->
                    courseListItem {
                        // The video id keys the Epoxy model, so it must be unique across the list;
                        // entries whose video is null are skipped above and yield no item.
                        id(video.id)
                        data(video)
                        clickListener { _ ->
                            if (!UserInfo.isLogin()) {
                                LoginActivity.toLogin(context!!)
                                return@clickListener
                            }
                            CourseDetailActivity.toActivity(context!!, video.id)
                        }

                    }
                }
            }
        }
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            if (state.collectCoursesReq is Loading) {
                showLoading()
            } else {
                hideLoading()
            }
            // Models are rebuilt on every state change, whether the request is still loading or
            // has finished.
            recyclerView.requestModelBuild()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = HistoryCourseFragment()
    }
}
