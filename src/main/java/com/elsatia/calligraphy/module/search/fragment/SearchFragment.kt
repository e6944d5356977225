/*
 * Builds the search landing screen from SearchViewModel state: past searches, an action row that
 * expands or clears them, and a block of hot keywords. On each state change, invalidate toggles
 * the loading indicator and asks the Epoxy controller to rebuild its rows from the current state.
 * Tapping a history entry or hot tag calls toSearch, which stores the keyword in the view model,
 * opens the result screen, starts the search and posts the keyword on the event bus.
 */
package com.elsatia.calligraphy.module.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.search.adapter.item.OnTagClickListener
import com.elsatia.calligraphy.module.search.adapter.item.searchHistoryActionItem
import com.elsatia.calligraphy.module.search.adapter.item.searchHistoryItem
import com.elsatia.calligraphy.module.search.adapter.item.searchHotItem
import com.elsatia.calligraphy.module.search.event.OnHasNewSearchKeyWord
import com.elsatia.calligraphy.module.search.viewmodel.SearchViewModel
import com.elsatia.calligraphy.util.EventBusUtil
import kotlinx.android.synthetic.main.fragment_search.*

class SearchFragment : BaseEpoxyFragment() {

    // Scoped to the host activity, so the same instance can be shared with other fragments of that
    // activity and outlives this fragment.
    private val viewModel: SearchViewModel by activityViewModel()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        recyclerView.setController(epoxyController)
        // With no item animator, rebuilding rows on each state change plays no change animations.
        recyclerView.itemAnimator = null
    }

    override fun epoxyController(): MvRxEpoxyController = simpleController(viewModel) { state ->
        var historySize = state.searchHistories.size
        // More than two entries: show only two unless expanded, plus the expand/clear action
        val showSearchHistoryActionItem = historySize > 2
        // With five entries while collapsed, only indexes 0 and 1 are built; with two or fewer
        // entries, all are shown and no action row is added.
        if (showSearchHistoryActionItem && !state.isExpand) {
            historySize = 2
        }
        for (index in 0 until historySize) {
            searchHistoryItem {
                id(index)
                data(state.searchHistories[index])
                // Removes by the adapter position Epoxy passes in, which matches the history index
                // because history rows are built first.
                clearClickListener { _, _, _, position -> viewModel.removeSearchHistory(position) }
                clickListener { model, _, _, _ -> toSearch(state.searchHistories[index]) }
            }
        }
        if (showSearchHistoryActionItem) {
            searchHistoryActionItem {
                id("searchHistoryActionItem")
                if (state.isExpand) {
                    data("清除搜索记录")
                } else {
                    data("全部搜索记录")
                }
                searchHistoryExpandable(state.isExpand)
                // When expanded, a click collapses the list and clears all history; when
                // collapsed, it only expands the list.
                clickListener { model, view, extraInfo, size ->
                    if (model.searchHistoryExpandable()) {
                        viewModel.setSearchHistoryExpandable(false)
                        viewModel.clearSearchHistory()
                    } else {
                        viewModel.setSearchHistoryExpandable(true)
                    }
                }
            }
        }
        if (state.hotKeys.isNotEmpty()) {
            searchHotItem {
                id("hotSearch")
                data(state.hotKeys)
                onTagClickListener(object : OnTagClickListener {
                    override fun onTagClick(tag: String) {
                        toSearch(tag)
                    }
                })
            }
        }
    }

    private fun toSearch(tag: String) {
        viewModel.run {
            currentKeyWord = tag
            findNavController().navigate(R.id.action_searchFragment_to_searchResultFragment)
            currentFragment = 1
            // Results are emptied and the keyword is set before doSearch, so the result screen
            // starts blank and the search runs on the new keyword.
            setSearchResultEmpty()
            doSearch()
        }
        EventBusUtil.post(OnHasNewSearchKeyWord(tag))
    }

    override fun invalidate() {
        withState(viewModel) {
            // The loading indicator shows only while the hot-keyword request is in flight.
            if (it.hotKeyReq is Loading) {
                showLoading()
            } else {
                hideLoading()
            }
            recyclerView.requestModelBuild()
        }
    }
}
