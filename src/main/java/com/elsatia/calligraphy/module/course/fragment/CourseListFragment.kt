/*
 * Shows the course list in an Epoxy recycler view fed by an MvRx view model. Once the view exists,
 * initView wires the back button and the list's controller, then asks the view model for courses.
 * invalidate reads the view model state to show or hide the loader and rebuild the rows, and the
 * controller turns each course into a row whose click depends on login.
 */
package com.elsatia.calligraphy.module.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.course.activity.CourseDetailActivity
import com.elsatia.calligraphy.module.course.adapter.item.CourseListItemModel_
import com.elsatia.calligraphy.module.course.viewmodel.CourseViewModel
import com.elsatia.calligraphy.module.login.activity.LoginActivity
import com.elsatia.calligraphy.module.login.model.repository.UserInfo

class CourseListFragment : BaseEpoxyFragment() {

    private val viewModel: CourseViewModel by fragmentViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_course_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    private fun initView() {
        view!!.findViewById<ImageView>(R.id.back_iv).setOnClickListener { activity?.finish() }
        view!!.findViewById<EpoxyRecyclerView>(R.id.recyclerView).setController(epoxyController)
        // With no item animator, rows that change during a rebuild are not animated.
        view!!.findViewById<EpoxyRecyclerView>(R.id.recyclerView).itemAnimator = null

        // The controller is attached before loading starts, so later rebuilds have a list to
        // render into.
        viewModel.getCourses()
    }

    override fun epoxyController(): MvRxEpoxyController {
        // Builds one row per course, in state order, and no rows for an empty list. Each row's
        // Epoxy id is the course id, which lets rebuilds match rows to courses.
        return simpleController(this, viewModel) { state ->

            state.courses.forEach { bean ->
                CourseListItemModel_()
                        .also { model ->
                            model.id(bean.id)
                            model.data(bean)
                            // Opening a course requires a logged-in user
                            model.clickListener(View.OnClickListener {
                                // Login is checked at click time, so a login made after the list
                                // was built is honoured.
                                if (!UserInfo.isLogin()) {
                                    LoginActivity.toLogin(context!!)
                                } else {
                                    CourseDetailActivity.toActivity(context!!, bean.id)
                                }
                            })
                        }.addTo(this)
            }
        }
    }


    override fun invalidate() {
        withState(viewModel) {
            // Every request state other than Loading, including failure, hides the loader.
            if (it.coursesReq is Loading) {
                showLoading()
            } else {
                hideLoading()
            }

            // Reruns the model builder in epoxyController against the current state.
            view!!.findViewById<EpoxyRecyclerView>(R.id.recyclerView).requestModelBuild()
        }
    }
}
