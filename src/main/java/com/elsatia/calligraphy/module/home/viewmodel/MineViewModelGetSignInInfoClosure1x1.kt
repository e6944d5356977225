/*
 * Reducer that records the sign-in info request in UserState, keeping both the Async status and
 * its response data.
 */
package com.elsatia.calligraphy.module.home.viewmodel

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.home.model.bean.UserState
import com.elsatia.calligraphy.module.setting.model.bean.SignInInfoBean
import com.elsatia.calligraphy.net.BaseResponse

/**
 * Des 签到信息
 */
internal object MineViewModelGetSignInInfoClosure1x1 : Function2<UserState, Async<BaseResponse<SignInInfoBean>>, UserState> {
    override fun invoke(
        p1: UserState,
        p2: Async<BaseResponse<SignInInfoBean>>
    ): UserState {
        // signInInfoBean becomes null when the Async carries no value or the response has no data,
        // unlike the knowledge list, which defaults to empty.
        return p1.copy(
            signInInfoReq = p2,
            signInInfoBean = p2()?.data
        )
    }
}
