package com.elsatia.calligraphy.module.member.fragment

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.home.model.bean.UserState
import kotlin.reflect.KProperty1

/** Property reference to [UserState.signInShareReq]. */
internal object InviteFragmentInitViewClosure9 :
    KProperty1<UserState, Async<*>> by UserState::signInShareReq
