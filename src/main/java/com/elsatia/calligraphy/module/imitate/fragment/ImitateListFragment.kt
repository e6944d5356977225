/*
 * Shows a paged list of imitate items for one category, with an optional ad banner above them. The
 * category id comes from the fragment arguments or the host activity's intent extras. The ad is
 * requested in onCreate, and the first page is requested once the view exists. Scrolling to the
 * end asks the view model for the next page, and its hasMore state turns the footer's no-more-data
 * mode on or off. Each state change ends or shows the loading indicators and rebuilds the Epoxy
 * models.
 */
package com.elsatia.calligraphy.module.imitate.fragment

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
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.home.adapter.item.AdItemModel_
import com.elsatia.calligraphy.module.imitate.activity.ImitateActivity
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateListState
import com.elsatia.calligraphy.module.imitate.viewmodel.ImitateViewModel
import com.elsatia.calligraphy.module.search.adapter.item.ImitateItemModel_
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ImitateListFragment : BaseEpoxyFragment() {

    private val viewModel: ImitateViewModel by fragmentViewModel()
    /**
     * Starts at 1 and only load-more increases it; invalidate treats page 1 as the initial load.
     */
    private var pageNo = 1
    var cateId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments ?: activity?.intent?.extras)?.let {
            cateId = it.getString(CATE_ID)
        }
        viewModel.getAd("wutilintie_top")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_imitate_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {

        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            activity?.finish()
        }

        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView)
            .setController(epoxyController)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setEnableFooterFollowWhenNoMoreData(false)

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).itemAnimator = null

        // A null category id is sent as an empty string.
        viewModel.getImitate(cateId ?: "", pageNo)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            // The counter goes up before the request, so the first load-more asks for page 2.
            pageNo += 1
            viewModel.getImitate(cateId ?: "", pageNo)
        }
        // True clears the no-more-data flag so the footer can load again; false ends loading and
        // shows the no-more-data state.
        viewModel.selectSubscribe(ImitateListState::hasMore) {
            if (it) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(!it)
            } else
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .finishLoadMoreWithNoMoreData()
        }
    }

    override fun epoxyController() = simpleController(this, viewModel) { state ->
        if (state.adBeans.isNotEmpty()) {
            // Added only when ads exist, always ahead of the items, with an id that combines the
            // prefix and cateId.
            AdItemModel_()
                .id("imitate_list" + cateId)
                .marginTop(15)
                .marginBottom(-15)
                .data(state.adBeans)
                .addTo(this)
        }
        // Each item's own id is its Epoxy id, and clicking an item opens ImitateActivity with that
        // id.
        state.imitates.forEach { item ->
            ImitateItemModel_()
                .id(item.id)
                .highLight("")
                .data(item)
                .clickListener { _ ->
                    ImitateActivity.toImitate(context!!, item.id)
                }
                .addTo(this)
        }
    }

    override fun invalidate() = withState(viewModel) { state ->
        when (state.imitateReq) {
            is Loading ->
                if (pageNo == 1) showLoading() else {
                    hideLoading()
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .finishLoadMore()
                }
            else -> {
                // Any state other than Loading ends both indicators.
                hideLoading()
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            }
        }

        // Models are rebuilt on every state change so the list follows the current state.
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).requestModelBuild()
    }
}

/**
 * The same key is read from both the arguments bundle and the intent extras.
 */
private const val CATE_ID = "cate_id"
