/*
 * Shows the paged list of paid invite records from InviteViewModel state through an Epoxy
 * controller. refresh requests page 1 and each load-more request asks for the next page, while
 * selectSubscribe decides the empty view, the count label, the list's visibility and the footer's
 * no-more-data state. invalidate runs on every state change, showing a full-screen loader only
 * during the first page load and then rebuilding the list models.
 */
package com.elsatia.calligraphy.module.member.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.member.adapter.item.invitePayRecordItem
import com.elsatia.calligraphy.module.member.viewmodel.InviteState
import com.elsatia.calligraphy.module.member.viewmodel.InviteViewModel
import kotlinx.android.synthetic.main.fragment_invite_pay_record.view.*

/**
 * describe: 邀请支付记录
 */
class InvitePayRecordFragment : BaseEpoxyFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): InvitePayRecordFragment {
            return InvitePayRecordFragment()
        }
    }

    private val viewModel: InviteViewModel by fragmentViewModel()

    // Last requested page, starting at 1: refresh resets it, and loadMore raises it before
    // requesting, so two load-mores after a refresh ask for pages 2 and 3.
    private var pageNo: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_invite_pay_record, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        view!!.recyclerView.setController(epoxyController)

        view!!.refreshLayout.apply {
            setEnableFooterFollowWhenNoMoreData(false)
            // Pull-to-refresh is off, so only the load-more footer triggers requests.
            setEnableRefresh(false)

        }

        view!!.recyclerView.apply {
                // A null animator turns off item change animations when models are rebuilt.
                this.itemAnimator = null

            hasFixedSize()
        }

        refresh()

        view!!.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }


        // The empty view appears only when the list is empty and no more pages remain, so an empty
        // list with hasMore still true keeps it hidden.
        viewModel.selectSubscribe(
            InviteState::payRecordHasMore,
            InviteState::payRecordBeans
        ) { hasMore, list ->
            if (!hasMore && list.isEmpty()) {
                view!!.empty_rl.visibility = View.VISIBLE
            } else {
                view!!.empty_rl.visibility = View.GONE
            }

            if (list.isNotEmpty()) {
                view!!.invite_count_tv.visibility = View.VISIBLE
                view!!.refreshLayout.visibility = View.VISIBLE
            } else {
                view!!.invite_count_tv.visibility = View.GONE
                view!!.refreshLayout.visibility = View.GONE
            }
            // With more pages, setNoMoreData(false) re-enables loading more; otherwise the footer
            // switches to its no-more-data state.
            if (hasMore) {
                view!!.refreshLayout.setNoMoreData(!hasMore)
            } else {
                view!!.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        viewModel.asyncSubscribe(InviteState::payRecordReq) {
            if (it.isSuccess()) {
                view!!.invite_count_tv.text = "你已成功邀请${it.data.total}次付费"
            }
        }

        view!!.to_invite_tv.setOnClickListener {
            findNavController().navigateUp()
        }
    }


    override fun epoxyController() = simpleController(viewModel) { state ->
        state.payRecordBeans.forEach {
            invitePayRecordItem {
                id(it.id)
                data(it)
            }

        }
    }

    private fun refresh() {
        pageNo = 1
        viewModel.getPayRecord(pageNo)
    }

    private fun loadMore() {
        pageNo++
        viewModel.getPayRecord(pageNo)
    }

    override fun invalidate() = withState(viewModel) {
        // A later page uses the footer's indicator instead of the full-screen loader; any state
        // that is not loading ends the footer's loading.
        if (it.payRecordReq is Loading && pageNo == 1) {
            showLoading()
        } else {
            hideLoading()
            view!!.refreshLayout.finishLoadMore()
        }
        // Re-runs epoxyController so the list matches the current payRecordBeans.
        view!!.recyclerView.requestModelBuild()
    }
}
