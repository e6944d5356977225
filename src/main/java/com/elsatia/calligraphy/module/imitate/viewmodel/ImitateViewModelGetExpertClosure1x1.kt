/*
 * Folds the expert-list request result into the list state. It keeps the Async status next to the
 * extracted list.
 */
package com.elsatia.calligraphy.module.imitate.viewmodel

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateCateBean
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateListState
import com.elsatia.calligraphy.net.BaseResponse

object ImitateViewModelGetExpertClosure1x1 : Function2<ImitateListState, Async<BaseResponse<List<ImitateCateBean>>>, ImitateListState> {
    override fun invoke(
        state: ImitateListState, it: Async<BaseResponse<List<ImitateCateBean>>>
    ): ImitateListState {
        // A null response or null data falls back to an empty list, so expertBean is never set to
        // null here.
        return state.copy(
            expertReq = it,
            expertBean = it()?.data ?: emptyList()
        )
    }
}
