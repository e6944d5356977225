/*
 * Shows a paged list of invite registration records in an Epoxy recycler view, driven by
 * InviteViewModel state. Once the view is created it requests page 1, and each load-more gesture
 * requests the next page. The view model's record list and has-more flag decide whether the empty
 * view, the count label and the list are shown, and whether the footer offers more data.
 * invalidate runs on every state change, toggles the loader and rebuilds the models.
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
import com.elsatia.calligraphy.module.member.adapter.item.inviteRegisterRecordItem
import com.elsatia.calligraphy.module.member.viewmodel.InviteState
import com.elsatia.calligraphy.module.member.viewmodel.InviteViewModel
import kotlinx.android.synthetic.main.fragment_invite_register_record.*

class InviteRegisterRecordFragment : BaseEpoxyFragment() {

    private val viewModel: InviteViewModel by fragmentViewModel()
    // The page number last requested. refresh resets it to 1 and loadMore increments it.
    private var pageNo = 1

    companion object {
        @JvmStatic
        fun newInstance(): InviteRegisterRecordFragment {
            return InviteRegisterRecordFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_invite_register_record, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        recyclerView.setController(epoxyController)
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false)
        // Pull-down refresh is turned off, so new pages come only from the load-more footer.
        refreshLayout.setEnableRefresh(false)
        recyclerView.itemAnimator = null
        recyclerView.hasFixedSize()
        refresh()
        refreshLayout.setOnLoadMoreListener {
            loadMore()
        }

        // For example, hasMore false with an empty list shows the empty view and hides the count
        // label and the list. Any non-empty list shows both and hides the empty view.
        viewModel.selectSubscribe(InviteState::registerRecordHasMore, InviteState::registerRecordBeans) { hasMore, beans ->
            if (!hasMore && beans.isEmpty()){
                empty_rl.visibility = View.VISIBLE
            }else{
                empty_rl.visibility = View.GONE
            }
            if (beans.isNotEmpty()){
                invite_count_tv.visibility = View.VISIBLE
                refreshLayout.visibility = View.VISIBLE
            }else{
                invite_count_tv.visibility = View.GONE
                refreshLayout.visibility = View.GONE
            }
            if (hasMore){
                // hasMore is true here, so this resets the no-more-data flag and lets the footer
                // load again.
                refreshLayout.setNoMoreData(!hasMore)
            }else{
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        viewModel.asyncSubscribe(InviteState::registerRecordReq){
            if (it.isSuccess()){
                // The count comes from the response's total, not from the number of loaded rows.
                invite_count_tv.text = "你已成功邀请" + it.data.total +  "位好友注册"
            }
        }

        to_invite_tv.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun epoxyController() = simpleController(viewModel) { state ->

        state.registerRecordBeans.forEach { item ->
            inviteRegisterRecordItem {
                // The record id is the model id that Epoxy uses to match rows across rebuilds.
                id(item.id)
                data(item)
            }
        }

    }


    private fun refresh() {
        pageNo = 1
        viewModel.getRegisterRecord(pageNo)
    }

    private fun loadMore() {
        pageNo += 1
        viewModel.getRegisterRecord(pageNo)

    }


    // The full loader appears only while page 1 is loading; later pages rely on the footer's own
    // indicator.
    override fun invalidate() = withState(viewModel) { state ->
        if (state.registerRecordReq is Loading && pageNo == 1) {
            showLoading()
        } else {
            hideLoading()
            refreshLayout.finishLoadMore()
        }
        recyclerView.requestModelBuild()
    }

}
