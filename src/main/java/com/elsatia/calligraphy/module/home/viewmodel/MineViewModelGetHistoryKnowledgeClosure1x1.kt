package com.elsatia.calligraphy.module.home.viewmodel

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.home.model.bean.CollectKnowledgeBean
import com.elsatia.calligraphy.module.home.model.bean.UserState
import com.elsatia.calligraphy.net.BaseResponse

/**
 * Des  历史知识数据更新
 */
internal object MineViewModelGetHistoryKnowledgeClosure1x1 :
    Function2<UserState, Async<BaseResponse<MutableList<CollectKnowledgeBean>>>, UserState> {
    override fun invoke(
        p1: UserState,
        p2: Async<BaseResponse<MutableList<CollectKnowledgeBean>>>
    ): UserState {
        return p1.copy(
            userHistoryKnowledge = p2,
            historyData = p2()?.data ?: run { listOf<CollectKnowledgeBean>() }
        )
    }
}
