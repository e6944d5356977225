/*
 * Reducer that stores the card-payment request's Async in payVipByCardReq and its response data in
 * payByCardResBean. When async() holds no value, payByCardResBean becomes null.
 */
package com.elsatia.calligraphy.module.member.viewmodel

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.member.model.bean.MemberState
import com.elsatia.calligraphy.module.member.model.bean.PayByCardResBean
import com.elsatia.calligraphy.net.BaseResponse

object MemberViewModelPayVipByCardClosure1x1 : Function2<MemberState, Async<BaseResponse<PayByCardResBean>>,MemberState> {
    override fun invoke(
        state: MemberState,
        async: Async<BaseResponse<PayByCardResBean>>
    ): MemberState {
        return state.copy(payVipByCardReq = async,payByCardResBean = async()?.data)
    }
}
