/*
 * Shows the mall search screen's starting content: a search-history title row, the saved history
 * as tags, a hot-keyword title row, and the hot keywords as tags. Its state comes from a
 * `SearchProductViewModel` scoped to the host activity. `onCreate` starts the hot-keyword request.
 * `invalidate` shows a loading indicator while that request is `Loading`, and otherwise rebuilds
 * the Epoxy models from the current state. Tapping any tag opens `SearchResultActivity` with that
 * tag's text.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.mall.activity.SearchResultActivity
import com.elsatia.calligraphy.module.mall.adapter.item.HotKeyTitleItemModel_
import com.elsatia.calligraphy.module.mall.adapter.item.SearchHistoryTitleItemModel_
import com.elsatia.calligraphy.module.mall.adapter.item.SearchHotKeyItemModel_
import com.elsatia.calligraphy.module.mall.viewmodel.SearchProductViewModel
import com.elsatia.calligraphy.module.search.adapter.item.OnTagClickListener
import kotlinx.android.synthetic.main.fragment_search_history.view.*

class SearchHistoryFragment : BaseEpoxyFragment() {

    // Scoped to the activity, so this state is the same view model instance any other fragment of
    // the host activity gets through `activityViewModel`.
    val viewModel: SearchProductViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in `onCreate` rather than `onViewCreated`, so the request fires once per fragment
        // instance and not each time its view is recreated.
        viewModel.getHotKeyword()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        requireView().recyclerView.setController(epoxyController)
        // Setting the animator to null means rows swapped in on each model rebuild appear without
        // change animations.
        requireView().recyclerView.itemAnimator = null
    }

    override fun epoxyController(): MvRxEpoxyController {
        return simpleController(viewModel) {
            // The history title row is added even when there is no history. Tapping it only opens
            // a confirmation dialog, and the history is cleared only from that dialog's confirm
            // listener.
            SearchHistoryTitleItemModel_()
                .id("searchHistoryTitleTitleItem")
                .clickListener { _, _, _, _ ->
                    DeleteDialogFragment.newInstance().apply {
                        setConfirmListener(View.OnClickListener {
                            viewModel.clearSearchHistory()
                        })
                        setTitle("确定要清空搜索历史记录？")
                        show(this@SearchHistoryFragment.childFragmentManager, "DeleteDialogFragment")
                    }
                }
                .addTo(this)
            // When the history is empty, no tag row is built, so only the title shows.
            if (it.searchHistories.isNotEmpty()) {
                SearchHotKeyItemModel_()
                    .id("searchHistories")
                    .data(it.searchHistories)
                    .onTagClickListener(object : OnTagClickListener {
                        override fun onTagClick(tag: String) {
                            toSearch(tag)
                        }
                    })
                    .addTo(this)
            }
            HotKeyTitleItemModel_()
                .id("hotKeyTitleItem")
                .addTo(this)
            // Hot keywords become their `title` strings. Inside `run`, `this` is that string list,
            // so the model is added with `this@simpleController`.
            it.hokKeyBeans.map {
                it.title
            }.run {
                if (isNotEmpty()) {
                    SearchHotKeyItemModel_()
                        .id("searchHotKeyItem")
                        .data(this).onTagClickListener(object : OnTagClickListener {
                            override fun onTagClick(tag: String) {
                                toSearch(tag)
                            }
                        })
                        .addTo(this@simpleController)
                }
            }
        }
    }

    fun toSearch(tag: String) {
        // `context!!` throws if the fragment is not attached when a tag is tapped.
        SearchResultActivity.toSearchResultActivity(context!!, tag)
    }

    override fun invalidate() {
        withState(viewModel) {
            // Any state other than `Loading` hides the indicator and requests a model rebuild,
            // including a failed or not yet started request.
            if (it.hotKeyReq is Loading) {
                showLoading()
            } else {
                hideLoading()
                requireView().recyclerView.requestModelBuild()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SearchHistoryFragment {
            return SearchHistoryFragment()
        }
    }

}
