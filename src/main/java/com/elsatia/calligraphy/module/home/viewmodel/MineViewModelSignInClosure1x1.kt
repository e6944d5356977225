/*
 * Reducer that records the sign-in request's Async status in signInReq.
 */
package com.elsatia.calligraphy.module.home.viewmodel

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.home.model.bean.UserState
import com.elsatia.calligraphy.net.BaseResponse

/**
 * Des 签到数据类
 */
internal object MineViewModelSignInClosure1x1 : Function2<UserState, Async<BaseResponse<Any>>, UserState> {
    override fun invoke(p1: UserState, p2: Async<BaseResponse<Any>>): UserState {
        // Only the status is stored; the response body, typed Any, is not unpacked into any other
        // field.
        return p1.copy(
            signInReq = p2
        )
    }
}
