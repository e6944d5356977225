package com.elsatia.calligraphy.module.member.fragment

import com.elsatia.calligraphy.module.member.model.bean.MemberState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Property reference to MemberState.groupMetaReq
internal object MemberFragmentInitViewClosure8: PropertyReference1() {
    override val name: String get() = "groupMetaReq"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MemberState::class.java)

    override fun getSignature(): String = "getGroupMetaReq()Lcom/airbnb/mvrx/Async;"

    override fun get(receiver: Any?): Any? = (receiver as MemberState).groupMetaReq
}
