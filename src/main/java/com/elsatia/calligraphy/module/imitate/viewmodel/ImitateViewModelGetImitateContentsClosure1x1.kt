/*
 * Reduces the imitate-content response into the state. It splits the response into the paged
 * content list and the post_pro item.
 */
package com.elsatia.calligraphy.module.imitate.viewmodel

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateContentResBean
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateListState
import com.elsatia.calligraphy.net.BaseResponse

object ImitateViewModelGetImitateContentsClosure1x1 :
    Function2<ImitateListState, Async<BaseResponse<ImitateContentResBean>>, ImitateListState> {
    override fun invoke(
        state: ImitateListState, it: Async<BaseResponse<ImitateContentResBean>>
    ): ImitateListState {
        // contents is replaced, not appended, and falls back to an empty list; imitate becomes
        // null when it() or its data is null.
        return state.copy(
            imitateContentReq = it,
            contents = it()?.data?.lists?.data ?: emptyList(),
            imitate = it()?.data?.post_pro
        )
    }
}
