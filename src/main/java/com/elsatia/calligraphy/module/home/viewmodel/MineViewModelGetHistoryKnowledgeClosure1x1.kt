/*
 * Reducer that stores the history-knowledge request in UserState, keeping the Async itself and its
 * unwrapped data list as collectKnowledges.
 */
package com.elsatia.calligraphy.module.home.viewmodel

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.home.model.bean.CollectKnowledgeBean
import com.elsatia.calligraphy.module.home.model.bean.UserState
import com.elsatia.calligraphy.net.BaseResponse

/**
 * Des  历史知识数据更新
 */
internal object MineViewModelGetHistoryKnowledgeClosure1x1 :
    Function2<UserState, Async<BaseResponse<List<CollectKnowledgeBean>>>, UserState> {
    override fun invoke(
        p1: UserState,
        p2: Async<BaseResponse<List<CollectKnowledgeBean>>>
    ): UserState {
        // p2() gives null whenever the Async holds no value, and data may also be null; either
        // case falls back to an empty list, so collectKnowledges is never null.
        return p1.copy(
            collectKnowledgeReq = p2,
            collectKnowledges = p2()?.data ?: run { listOf<CollectKnowledgeBean>() }
        )
    }
}
