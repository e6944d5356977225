/*
 * Shows the product search results for a keyword in a two-column grid, with paging by
 * scroll-to-load-more and a drop-down list of sort options. The keyword is read from the arguments
 * in onCreate and the first page is requested at once. The other methods call doSearch on a view
 * model shared with the activity, and invalidate redraws the grid when the request state changes.
 * Subscriptions to the view model update the no-more-data footer, the result count, the sort list
 * and the chosen sort; a new sort choice restarts from page one.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.GridLayoutManager

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.mall.model.bean.ProductSearchSortBean
import com.elsatia.calligraphy.module.mall.viewmodel.SearchProductViewModel
import com.elsatia.calligraphy.util.DensityUtil
import com.elsatia.calligraphy.util.StatusBarCompat
import kotlinx.android.synthetic.main.fragment_search_product.*

class SearchProductFragment : BaseEpoxyFragment() {
    internal lateinit var popWindow: PopupWindow
    private lateinit var popView: View
    internal val viewModel: SearchProductViewModel by activityViewModel()
    private var keyword: String = ""
    // Id of the sort in use; a selection with the same id does not search again.
    private var sortId = 1
    internal var type = ""
    internal var sortType = "desc"
    internal var productSearchSortBeans = listOf<ProductSearchSortBean>()
    private var pageNo = 1
    internal lateinit var sort_recyclerview: EpoxyRecyclerView

    companion object {
        @JvmStatic
        fun newInstance(): SearchProductFragment =
            SearchProductFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments throw; a missing key yields an empty keyword.
        keyword = arguments?.getString("keyword", "") ?: throw NullPointerException()
        // Runs before any view exists, and its result is drawn later by invalidate.
        refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_search_product, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        status_bar_place_holder_fl.setPadding(
            0, StatusBarCompat.getStatusBarHeight(activity!!),
            0, 0
        )
        back_iv.setOnClickListener {
            activity?.finish()
        }
        recyclerView.itemAnimator = null
        val gridLayoutManager = GridLayoutManager(context, 2)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.setController(epoxyController())
        // Pull-to-refresh is off, so new pages come only from load-more at the bottom.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
        keyword_tv.text = keyword
        cancel_tv.setOnClickListener { activity?.finish() }
        keyword_ll.setOnClickListener { activity?.finish() }
        keyword_tv.setOnClickListener { activity?.finish() }

        viewModel.selectSubscribe(SearchProductFragmentInitViewClosure6) {
            // True keeps load-more open; false ends it and shows the no-more-data footer.
            if (it) {
                refreshLayout.setNoMoreData(!it)
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        viewModel.selectSubscribe(SearchProductFragmentInitViewClosure8) {
            count_tv.text = "符合条件的商品共有${it}件"
        }

        viewModel.selectSubscribe(SearchProductFragmentInitViewClosure10) {
            sort_recyclerview.requestModelBuild()
            // The sort list read by the pop-up controller is replaced with the latest beans.
            productSearchSortBeans = it
        }

        viewModel.selectSubscribe(SearchProductFragmentInitViewClosure12) {
            // A null selection is ignored.
            it ?: return@selectSubscribe
            val newId= it.id
            sort_tv.text = it.title
            // The title always follows the selection, but a search runs only when the id changes,
            // with the new type and sort order, from page one.
            if (sortId != newId){
                sortId = newId
                type = it.type
                sortType = it.sort
                refresh()
            }
        }

        initPopView()

        sort_tv.setOnClickListener {
            showPop()
        }
    }

    private fun initPopView() {
        popView = LayoutInflater.from(context).inflate(R.layout.select_product_search_pop_layout, null)
        // Pop-up height is the screen height less 93dp in pixels, so it fits under the top bar.
        val h = DensityUtil.getScreenH() - DensityUtil.dip2px(93f)
        // Focusable, so the pop-up takes input while it is shown.
        popWindow = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, h, true)
        sort_recyclerview = popView.findViewById<EpoxyRecyclerView>(R.id.province_recyclerview)
        sort_recyclerview.setController(simpleController(viewModel, SearchProductFragmentInitPopViewClosure(this)))
        sort_recyclerview.itemAnimator = null
    }

    private fun showPop() {
        //在排序按钮下方显示
        popWindow.showAsDropDown(sort_tv)
    }

    private fun refresh() {
        pageNo = 1
        // The type becomes two flags: "price" gives ("1", ""), "sold_count" gives ("", "1"), and
        // any other type gives two empty strings.
        viewModel.doSearch(pageNo, keyword, if (type == "price") "1" else "", if (type == "sold_count") "1" else "", sortType)
    }

    private fun loadMore() {
        // The page number goes up before the request, so the first load-more asks for page 2.
        pageNo += 1
        viewModel.doSearch(pageNo, keyword,if (type == "price") "1" else "", if (type == "sold_count") "1" else "", sortType)
    }
    override fun epoxyController(): MvRxEpoxyController {
        return simpleController(viewModel, SearchProductFragmentEpoxyControllerClosure(this))
    }

    // Called when the view model state changes: a loading search shows the spinner, and any other
    // state hides it, closes the load-more footer and rebuilds the grid.
    override fun invalidate() = withState(viewModel) { state ->
        when (state.searchReq) {
            is Loading -> {
                showLoading()
            }
            else -> {
                hideLoading()
                refreshLayout.finishLoadMore()
                recyclerView.requestModelBuild()
            }
        }
    }
}
