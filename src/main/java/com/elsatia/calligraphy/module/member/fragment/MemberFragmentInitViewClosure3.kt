package com.elsatia.calligraphy.module.member.fragment

import com.elsatia.calligraphy.module.member.model.bean.MemberState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Property reference to MemberState.payVipReq
internal object MemberFragmentInitViewClosure3: PropertyReference1() {
    override val name: String get() = "payVipReq"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MemberState::class.java)

    override fun getSignature(): String = "getPayVipReq()Lcom/airbnb/mvrx/Async;"

    override fun get(receiver: Any?): Any? = (receiver as MemberState).payVipReq
}
