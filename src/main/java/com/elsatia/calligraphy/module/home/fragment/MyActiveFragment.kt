/*
 * Shows a paged list of the user's own activities, backed by ActiveViewModel. When the view is
 * created it loads page 1. Each load-more pull requests the next page, and a
 * SubmitRegisterSuccessEvent from the event bus reloads page 1. A state subscription toggles the
 * empty view, the list's visibility and the no-more-data footer. invalidate shows a loader only
 * for first-page loads and otherwise rebuilds the Epoxy models from state.myActives.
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
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.home.activity.ActiveActivity
import com.elsatia.calligraphy.module.home.activity.ActiveDetailActivity
import com.elsatia.calligraphy.module.home.adapter.item.activityItem
import com.elsatia.calligraphy.module.home.event.SubmitRegisterSuccessEvent
import com.elsatia.calligraphy.module.home.viewmodel.ActiveState
import com.elsatia.calligraphy.module.home.viewmodel.ActiveViewModel
import com.elsatia.calligraphy.util.EventBusUtil
import kotlinx.android.synthetic.main.fragment_my_active.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyActiveFragment : BaseEpoxyFragment() {

    private val viewModel: ActiveViewModel by fragmentViewModel()
    /**
     * Page number sent to getMyActives. refresh resets it to 1 and loadMore increments it, so
     * invalidate also reads it to tell whether a first-page load is in progress.
     */
    private var pageNo = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_active, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists.
        EventBusUtil.register(this)
        initView()
    }

    private fun initView() {
        back_iv.setOnClickListener { activity?.finish() }

        recyclerView.setController(epoxyController)
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false)
        // Pull-to-refresh is disabled, so only load-more and the register event send requests.
        refreshLayout.setEnableRefresh(false)
        recyclerView.itemAnimator = null
        recyclerView.hasFixedSize()

        refresh()

        refreshLayout.setOnLoadMoreListener {
            loadMore()
        }

        // With hasNext false and no items, the empty view shows and the list hides. With hasNext
        // true, load-more stays enabled.
        viewModel.selectSubscribe(
            ActiveState::myActiveHasMore,
            ActiveState::myActives
        ) { hasNext, data ->
            if (!hasNext && data.isEmpty()) {
                empty_rl.visibility = View.VISIBLE
            } else {
                empty_rl.visibility = View.GONE
            }

            if (data.isNotEmpty()) {
                refreshLayout.visibility = View.VISIBLE
            } else {
                refreshLayout.visibility = View.GONE
            }

            if (hasNext) {
                refreshLayout.setNoMoreData(!hasNext)
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        to_register_active_tv.setOnClickListener {
            ActiveActivity.toActivity(context!!)
        }
    }

    override fun epoxyController() = simpleController(viewModel) { state ->

        state.myActives.forEach {
            activityItem {
                // The activity's id is used as the Epoxy model id, which Epoxy uses for diffing.
                id(it.id)
                data(it)
                clickListener { model, parentView, clickedView, position ->
                    val data = model.data()
                    ActiveDetailActivity.toActivity(context!!, data.id)
                }
            }
        }
    }


    private fun refresh() {
        pageNo = 1
        viewModel.getMyActives(pageNo)
    }

    private fun loadMore() {
        // The page number is advanced before the request, so the pull after page 1 asks for page
        // 2.
        pageNo++
        viewModel.getMyActives(pageNo)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SubmitRegisterSuccessEvent) {
        refresh()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBusUtil.unRegister(this)
    }


    override fun invalidate() = withState(viewModel) {
        // The full-screen loader covers only page-1 loads. Any other state ends the load-more
        // animation and rebuilds the list.
        if (it.myActiveReq is Loading && pageNo == 1) {
            showLoading()
        } else {
            hideLoading()
            refreshLayout.finishLoadMore()
            recyclerView.requestModelBuild()
        }
    }

}
