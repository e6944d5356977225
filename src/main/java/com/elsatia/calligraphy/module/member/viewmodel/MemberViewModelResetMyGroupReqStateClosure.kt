package com.elsatia.calligraphy.module.member.viewmodel

import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.module.member.model.bean.MemberState
import kotlin.jvm.functions.Function1

object MemberViewModelResetMyGroupReqStateClosure : Function1<MemberState, MemberState> {
    override fun invoke(state: MemberState): MemberState {
        return state.copy(myGroupReq = Uninitialized)
    }

}
