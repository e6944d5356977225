/*
 * Reducer that resets signInShareReq to Uninitialized, so a completed share result is not acted on
 * again; every other field is copied unchanged.
 */
package com.elsatia.calligraphy.module.home.viewmodel

import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.module.home.model.bean.UserState

/**
 * Des 重置签到分享状态
 */
internal object MineViewModelResetSignInShareReqClosure : Function1<UserState, UserState> {
    override fun invoke(p1: UserState): UserState {
        return p1.copy(
            signInShareReq = Uninitialized
        )
    }
}
