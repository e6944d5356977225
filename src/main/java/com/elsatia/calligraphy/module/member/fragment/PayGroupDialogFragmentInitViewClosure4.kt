/*
 * Exposes MemberState's joinGroupReq as a property reference object, delegating every property
 * operation to it.
 */
package com.elsatia.calligraphy.module.member.fragment

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.member.model.bean.MemberState
import com.elsatia.calligraphy.net.BaseResponse
import kotlin.reflect.KProperty1

internal object PayGroupDialogFragmentInitViewClosure4 :
    KProperty1<MemberState, Async<BaseResponse<Any>>> by MemberState::joinGroupReq
