/*
 * Folds the category request result into the list state. It keeps the Async status next to the
 * category list.
 */
package com.elsatia.calligraphy.module.imitate.viewmodel

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateCategoryBean
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateListState
import com.elsatia.calligraphy.net.BaseResponse

object ImitateViewModelGetImitateCategoryClosure1x1 :
    Function2<ImitateListState, Async<BaseResponse<List<ImitateCategoryBean>>>, ImitateListState> {
    override fun invoke(
        state: ImitateListState, it: Async<BaseResponse<List<ImitateCategoryBean>>>
    ): ImitateListState {
        // A missing response or missing data yields emptyList(), so the old categories are
        // replaced rather than kept; categoryReq still tells the UI which stage the request is in.
        return state.copy(
            category = it()?.data ?: emptyList(),
            categoryReq = it
        )
    }
}
