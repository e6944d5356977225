/*
 * Reducer that stores the balance-payment request's Async in payVipReq and leaves all other state
 * fields as they were.
 */
package com.elsatia.calligraphy.module.member.viewmodel

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.member.model.bean.MemberState
import com.elsatia.calligraphy.net.BaseResponse

object MemberViewModelPayVipByBalanceClosure1x1 : Function2<MemberState, Async<BaseResponse<Any>>, MemberState>{
    override fun invoke(
        state: MemberState,
        async: Async<BaseResponse<Any>>
    ): MemberState {
        return state.copy(payVipReq = async)
    }


}
