/*
 * MvRx state for the knowledge list: the loaded points, the status of the latest page request, and
 * whether more pages remain.
 */
package com.elsatia.calligraphy.module.knowledge.model.bean

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.net.BaseResponse

data class KnowledgeState(
    val knowledges: List<KnowledgePointBean> = emptyList(),
    val knowledgeReq: Async<BaseResponse<KnowledgeResBean>> = Uninitialized,
    val hasMore: Boolean = true
) : MvRxState
