/*
 * Reducer that returns a copy of MemberState with startGroupReq replaced by the given Async
 * result, leaving every other field unchanged.
 */
package com.elsatia.calligraphy.module.member.viewmodel

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.member.model.bean.MemberState
import com.elsatia.calligraphy.net.BaseResponse

internal object MemberViewModelStartGroupClosure1x1 :((MemberState, Async<BaseResponse<Any>>) -> MemberState){
    override fun invoke(state: MemberState, asyncData: Async<BaseResponse<Any>>): MemberState {
        return state.copy(
            startGroupReq = asyncData
        )
    }
}
