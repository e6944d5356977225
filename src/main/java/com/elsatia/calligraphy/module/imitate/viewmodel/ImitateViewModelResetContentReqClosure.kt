/*
 * Returns the state with both content requests set back to Uninitialized and leaves every other
 * field as it is.
 */
package com.elsatia.calligraphy.module.imitate.viewmodel

import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateListState

object ImitateViewModelResetContentReqClosure : Function1<ImitateListState, ImitateListState> {
    override fun invoke(state: ImitateListState): ImitateListState {
        return state.copy(imitateContentReq = Uninitialized, contentImgReq = Uninitialized)
    }
}
