/*
 * Reducer that stores the latest Async result of the register submission in submitRegisterReq and
 * keeps the rest of ActiveState.
 */
package com.elsatia.calligraphy.module.home.viewmodel

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.net.BaseResponse

internal object ActiveViewModelSubmitRegisterClosure1x1 : Function2<ActiveState, Async<BaseResponse<Any>>, ActiveState> {
    override fun invoke(s: ActiveState, it: Async<BaseResponse<Any>>): ActiveState {
        return s.copy(submitRegisterReq = it)
    }
}
