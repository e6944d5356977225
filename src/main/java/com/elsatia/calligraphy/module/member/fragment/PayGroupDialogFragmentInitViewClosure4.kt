package com.elsatia.calligraphy.module.member.fragment

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.member.model.bean.MemberState
import kotlin.reflect.KProperty1

internal object PayGroupDialogFragmentInitViewClosure4 :
    KProperty1<MemberState, Async<*>> by MemberState::joinGroupReq
