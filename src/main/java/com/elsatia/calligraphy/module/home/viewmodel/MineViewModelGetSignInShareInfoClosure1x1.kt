/*
 * Reducer that stores the sign-in share task request: signInShareInfoReq keeps the Async status
 * for observers, and signInShareInfoBean keeps its payload.
 */
package com.elsatia.calligraphy.module.home.viewmodel

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.home.model.bean.UserState
import com.elsatia.calligraphy.module.setting.model.bean.SignInShareInfoBean
import com.elsatia.calligraphy.net.BaseResponse

/**
 * Des 签到分享任务数据类
 */
internal object MineViewModelGetSignInShareInfoClosure1x1 :
    Function2<UserState, Async<BaseResponse<SignInShareInfoBean>>, UserState> {
    override fun invoke(
        p1: UserState,
        p2: Async<BaseResponse<SignInShareInfoBean>>
    ): UserState {
        // An emission without a value sets signInShareInfoBean to null, so earlier share info is
        // not kept.
        return p1.copy(
            signInShareInfoReq = p2,
            signInShareInfoBean = p2()?.data
        )
    }
}
