/*
 * Drives the product search screen through MvRx state. The factory builds the view model with a
 * repository made from the application context, and the init block restores saved search keywords
 * into state. The search, hot-keyword and recommendation calls each run their repository request
 * on the IO scheduler and fold the result into SearchState. Search history is kept as a JSON
 * string array in a preference and copied into state whenever it changes.
 */
package com.elsatia.calligraphy.module.mall.viewmodel

import android.content.Context
import android.text.TextUtils
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.mall.model.repository.MallRepository
import com.elsatia.calligraphy.util.Preference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.schedulers.Schedulers

/**
 * Describe: 搜索商品界面
 */
class SearchProductViewModel(state: SearchState, internal val repository: MallRepository) : MvRxViewModel<SearchState>(state) {

    companion object : MvRxViewModelFactory<SearchProductViewModel, SearchState> {
        override fun create(viewModelContext: ViewModelContext, state: SearchState): SearchProductViewModel? {
            val context = viewModelContext.app() as Context
            return SearchProductViewModel(state,MallRepository(context))
        }
    }

    /**
     * Holds the history as a JSON array of keywords with the newest first. An empty string means
     * nothing has been saved yet, so init and addSearchHistory skip parsing it.
     */
    private var searchHistoriesJsonStr: String by Preference(repository.getContext(),"search_product_history","")
    private val gson = Gson()

    init {
        if (!TextUtils.isEmpty(searchHistoriesJsonStr)){
            val list = gson.fromJson<MutableList<String>>(searchHistoriesJsonStr,
                object : TypeToken<List<String?>?>() {}.type)
            setState { copy(searchHistories = list) }
        }
    }

    var currentKeyWord = ""
    var currentFragment = 0

    fun doSearch(page:Int,keyword:String = "",price:String = "",sold_count:String = "",sort:String = "desc"){

        // A search that is still loading makes this call return at once, so a second search
        // started meanwhile is dropped rather than queued.
        withState {
            if (it.searchReq is Loading)
                return@withState
            //添加历史数据
            if (page == 1){
                addSearchHistory(keyword)
            }
            val request = repository
                .getProductList(mapOf("page" to page.toString(), "keyword" to keyword, "price" to price, "sold_count" to sold_count, "sort" to sort))
                .subscribeOn(Schedulers.io())
            execute(request) {
                val total = it()?.data?.total ?: 0

                val list = if (page == 1){
                    it()?.data?.data ?: emptyList()
                }else{
                    // Later pages are appended to the products already in state, so 10 shown plus
                    // 10 fetched gives 20.
                    products + (it()?.data?.data ?: emptyList())
                }
                // With last_page 3, page 3 gives false and page 2 gives true. A missing data
                // object makes the left side null, which differs from page, so more pages are
                // reported.
                val hasNext = it()?.data?.last_page != page
                copy(searchReq = it, products = list, count = total,productHasMore = hasNext)
            }
        }
    }

    internal fun addSearchHistory(keyWord:String){
        if (TextUtils.isEmpty(keyWord))
            return
        var jsonList = arrayListOf<String>()
        if (!TextUtils.isEmpty(searchHistoriesJsonStr)){
            jsonList = gson.fromJson<ArrayList<String>>(searchHistoriesJsonStr,
                object : TypeToken<List<String?>?>() {}.type)
        }

        // A keyword that is already saved keeps its position and triggers no write or state
        // change.
        if (!jsonList.contains(keyWord)){
            jsonList.add(0,keyWord)
            searchHistoriesJsonStr = gson.toJson(jsonList)
            setState { copy(searchHistories = jsonList) }
        }
    }

    fun clearSearchHistory(){
        val jsonList =  mutableListOf<String>()
        // Stores "[]" instead of an empty string, so the next init parses it into an empty list.
        searchHistoriesJsonStr = gson.toJson(jsonList)
        setState { copy(searchHistories = emptyList()) }
    }

    fun getHotKeyword(){
        withState {
            // Skips the call while a hot keyword request is still loading.
            if ( it.hotKeyReq is Loading)
                return@withState
            repository
                .getHotKeyword()
                .subscribeOn(Schedulers.io())
                .execute {
                    copy(hotKeyReq = it, hokKeyBeans = it()?.data ?: emptyList())
                }
        }
    }

    fun getRecommendHotKeyword(keyword:String){
        withState {
            if ( it.hotKeyReq is Loading )
                return@withState
            val request = repository
                .getRecommendHotKeyword(keyword)
                .subscribeOn(Schedulers.io())
            execute(request) {
                val recommendHotKeys = it()?.data ?: emptyList()
                copy(recommendReq = it,recommendBeans = recommendHotKeys)
            }
        }
    }

    fun resetCurrentKeyWord(currentKeyWord: String){
        setState {
            copy(currentKeyWord = currentKeyWord)
        }
    }

    fun setProductSortSelectStatus(clickId: Int) {
        setState(SearchProductViewModelSetProductSortSelectStatusClosure(clickId))
    }
}
