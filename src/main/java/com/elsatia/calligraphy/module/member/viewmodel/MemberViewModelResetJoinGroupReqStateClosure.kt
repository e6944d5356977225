/*
 * Returns a copy of the state with joinGroupReq set back to Uninitialized, leaving every other
 * field unchanged.
 */
package com.elsatia.calligraphy.module.member.viewmodel

import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.module.member.model.bean.MemberState

object MemberViewModelResetJoinGroupReqStateClosure : Function1<MemberState, MemberState> {
    override fun invoke(state: MemberState): MemberState {
        return state.copy(joinGroupReq = Uninitialized)
    }

}
