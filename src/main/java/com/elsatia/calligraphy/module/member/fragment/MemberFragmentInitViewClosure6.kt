package com.elsatia.calligraphy.module.member.fragment

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.member.model.bean.MemberState
import com.elsatia.calligraphy.module.member.model.bean.PayByCardResBean
import com.elsatia.calligraphy.net.BaseResponse
import kotlin.reflect.KProperty1

// Property reference to MemberState.payVipByCardReq
internal object MemberFragmentInitViewClosure6 :
    KProperty1<MemberState, Async<BaseResponse<PayByCardResBean>>> by MemberState::payVipByCardReq
