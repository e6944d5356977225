/*
 * Holds the immutable MvRx state of the search screen: result lists with their counts, hot
 * keywords, async request status, search history and an expand flag. Every field has a default, so
 * an empty state needs no arguments.
 */
package com.elsatia.calligraphy.module.search.model.bean

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.module.knowledge.model.bean.KnowledgePointBean
import com.elsatia.calligraphy.net.BaseResponse

/**
 * Updates go through data-class copy(), and both request fields start as Uninitialized until a
 * request result is set.
 */
data class SearchState(
    val knowledges: List<KnowledgePointBean> = emptyList(),
    val knowledgesCount: Int = 0,
    val imitates: List<ImitateBean> = emptyList(),
    val imitatesCount: Int = 0,
    val hotKeys: List<HotKeyWordBean> = emptyList(),
    val searchReq: Async<BaseResponse<SearchResBean>> = Uninitialized,
    val hotKeyReq: Async<BaseResponse<MutableList<HotKeyWordBean>>> = Uninitialized,
    val searchHistories: List<String> = emptyList(),
    val isExpand: Boolean = false
) : MvRxState
