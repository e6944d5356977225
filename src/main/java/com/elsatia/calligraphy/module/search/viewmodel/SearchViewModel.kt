/*
 * Holds the state of a search screen: hot keywords, search results and a search history that is
 * kept as a JSON string array under the "search_history" key. On construction the view model loads
 * the saved history into state and starts the hot-keyword request. doSearch reads the keyword from
 * currentKeyWord, records it in history and maps the response into state. The history methods each
 * re-read the stored JSON, change the list, write it back and then mirror it into state.
 */
package com.elsatia.calligraphy.module.search.viewmodel

import android.text.TextUtils
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.search.model.bean.SearchState
import com.elsatia.calligraphy.module.search.model.repository.SearchRepository
import com.elsatia.calligraphy.util.Preference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.schedulers.Schedulers

class SearchViewModel(
    initState: SearchState,
    private val repository: SearchRepository
) : MvRxViewModel<SearchState>(initState) {

    /**
     * The single copy of the history that outlives the view model; an empty string means nothing
     * has been stored yet.
     */
    private var searchHistoriesJsonStr: String by Preference(
        repository.context,
        "search_history",
        ""
    )
    /**
     * Assigned at the end of init, so only the history methods called after construction use it.
     */
    private val gson: Gson

    var currentFragment = 0
    /**
     * Set by callers before doSearch is called; doSearch does nothing while it is empty.
     */
    var currentKeyWord = ""

    init {
        val searchHistoriesJsonStr: String by Preference(repository.context, "search_history", "")
        if (!TextUtils.isEmpty(searchHistoriesJsonStr)) {
            val searchHistories: MutableList<String> =
                Gson().fromJson(searchHistoriesJsonStr,
                    object : TypeToken<List<String?>?>() {}.type)
            setState { copy(searchHistories = searchHistories) }
        }
        getHotKeyWord()
        gson = Gson()
    }

    /**
     * Builds each instance with a repository made from the hosting activity.
     */
    companion object : MvRxViewModelFactory<SearchViewModel, SearchState> {
        override fun create(viewModelContext: ViewModelContext, state: SearchState): SearchViewModel? {
            val repository = SearchRepository(viewModelContext.activity)
            return SearchViewModel(state, repository)
        }
    }

    fun doSearch() {
        withState {
            if (TextUtils.isEmpty(currentKeyWord)) return@withState
            // Drops repeat calls while a search is running.
            if (it.searchReq is Loading) return@withState
            val params = mapOf("keyword" to currentKeyWord)
            addSearchHistory(currentKeyWord)
            repository.doSearch(params)
                .subscribeOn(Schedulers.io())
                .execute {
                    // it() is null until the request succeeds, so while it is loading or after it
                    // fails the lists are empty and both counts are 0.
                    copy(
                        knowledges = it()?.data?.point?.data ?: emptyList(),
                        knowledgesCount = it()?.data?.point?.total ?: 0,
                        imitates = it()?.data?.pro?.data ?: emptyList(),
                        imitatesCount = it()?.data?.pro?.total ?: 0,
                        searchReq = it
                    )
                }
        }
    }

    /*** 获取热搜列表  */
    fun getHotKeyWord() {
        withState {
            // Drops repeat calls while the hot-keyword request is running.
            if (it.hotKeyReq is Loading) return@withState
            repository.getHotKeyWord()
                .subscribeOn(Schedulers.io())
                .execute {
                    copy(
                        hotKeys = it()?.data ?: emptyList(),
                        hotKeyReq = it
                    )
                }
        }
    }

    fun setSearchResultEmpty() {
        setState {
            copy(
                knowledges = emptyList(),
                imitates = emptyList()
            )
        }
    }

    private fun addSearchHistory(keyWord: String) {
        if (TextUtils.isEmpty(keyWord)) return
        var searchHistories = ArrayList<String>()
        if (!TextUtils.isEmpty(searchHistoriesJsonStr)) {
            searchHistories =
                gson.fromJson(searchHistoriesJsonStr, object : TypeToken<List<String?>?>() {}.type)
        }
        // New keywords go to the front and known ones are left where they are. For example, with
        // ["a","b"] stored, "c" gives ["c","a","b"], while "a" changes nothing.
        if (!searchHistories.contains(keyWord)) {
            searchHistories.add(0, keyWord)
            searchHistoriesJsonStr = gson.toJson(searchHistories)
            setState { copy(searchHistories = searchHistories) }
        }
    }

    fun removeSearchHistory(pos: Int) {
        var searchHistories = ArrayList<String>()
        if (!TextUtils.isEmpty(searchHistoriesJsonStr)) {
            searchHistories =
                gson.fromJson(searchHistoriesJsonStr, object : TypeToken<List<String?>?>() {}.type)
        }
        // pos indexes the stored list; an index outside it throws IndexOutOfBoundsException before
        // anything is written.
        searchHistories.removeAt(pos)
        searchHistoriesJsonStr = gson.toJson(searchHistories)
        setState { copy(searchHistories = searchHistories) }
    }

    fun clearSearchHistory() {
        // This writes "[]" rather than an empty string, so later reads parse it as an empty list.
        searchHistoriesJsonStr = gson.toJson(ArrayList<String>())
        setState { copy(searchHistories = emptyList()) }
    }

    fun setSearchHistoryExpandable(expandable: Boolean) {
        setState { copy(isExpand = expandable) }
    }
}
