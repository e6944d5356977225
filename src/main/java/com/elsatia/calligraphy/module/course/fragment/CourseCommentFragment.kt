/*
 * Shows a paged list of comments for one video, headed by a count row, through an Epoxy controller
 * fed by the activity-scoped CourseViewModel. onCreate reads the video id and requests page 1.
 * Each load-more gesture bumps pageNo and requests the next page. invalidate runs on state
 * changes, switches the loading UI and rebuilds the list from CourseState.comments.
 */
package com.elsatia.calligraphy.module.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.course.adapter.item.CourseCommentCountItemModel_
import com.elsatia.calligraphy.module.course.adapter.item.CourseCommentItemModel_
import com.elsatia.calligraphy.module.course.model.bean.CourseState
import com.elsatia.calligraphy.module.course.viewmodel.CourseViewModel
import kotlinx.android.synthetic.main.fragment_course_comment.*

class CourseCommentFragment: BaseEpoxyFragment() {

    companion object {
        @JvmStatic
        fun newInstance(videoId: String) =
            CourseCommentFragment().apply {
                // The id is stored under "videoId" and read back in onCreate; a missing argument
                // becomes an empty string.
                arguments = Bundle().apply {
                    putString("videoId", videoId)
                }
            }
    }

    // Scoped to the activity, so this fragment shares comment state with the host activity and its
    // other fragments.
    private val viewModel: CourseViewModel by activityViewModel()

    private var videoId: String = ""
    // Page counter starting at 1; only page 1 triggers the full-screen loading indicator.
    private var pageNo = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        videoId = arguments?.getString("videoId") ?: ""

        // Fetching in onCreate rather than onViewCreated requests page 1 once per fragment
        // instance, not on every view recreation.
        viewModel.getComments(videoId, pageNo)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_course_comment, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        recyclerView.setController(epoxyController)

        refreshLayout.setEnableFooterFollowWhenNoMoreData(false)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        recyclerView.itemAnimator = null
        refreshLayout.setOnLoadMoreListener {
            pageNo++
            viewModel.getComments(videoId, pageNo)
        }

        // Once hasMore turns false, the footer shows its no-more-data state and further load-more
        // gestures stop.
        viewModel.selectSubscribe(CourseState::hasMore) { hasMore ->
            if (!hasMore){
                refreshLayout.setNoMoreData(hasMore)
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    // The count row shows how many comments are loaded so far, not a server total.
    override fun epoxyController() = simpleController(this, viewModel) { courseState ->
        CourseCommentCountItemModel_()
            .id("course_comment_count_item")
            .count(courseState.comments.size)
            .addTo(this)

        // Each model id embeds the comment id, so comment ids must be unique for Epoxy to diff the
        // list.
        courseState.comments.forEach { commentBean ->
            CourseCommentItemModel_()
                .id("course_comment_item${commentBean.id}")
                .data(commentBean)
                .addTo(this)
        }

    }

    // With pageNo at 2, a Loading request shows no full-screen spinner and leaves the footer
    // spinner running until the request ends.
    override fun invalidate() = withState(viewModel) { state->
        if (state.courseCommentReq is Loading && pageNo == 1){
            showLoading()
        }else{
            hideLoading()
            refreshLayout.finishLoadMore()
        }
        recyclerView.requestModelBuild()
    }
}
