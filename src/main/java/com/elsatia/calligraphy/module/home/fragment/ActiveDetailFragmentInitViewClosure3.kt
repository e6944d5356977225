/*
 * Singleton property reference to ActiveState.smsCodeReq whose name, owner and JVM getter
 * signature describe a property returning an MvRx Async.
 */
package com.elsatia.calligraphy.module.home.fragment

import com.elsatia.calligraphy.module.home.viewmodel.ActiveState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal object ActiveDetailFragmentInitViewClosure3 : PropertyReference1() {
    /**
     * The unchecked cast throws ClassCastException for any receiver that is not an ActiveState.
     */
    override fun get(receiver: Any?): Any? = (receiver as ActiveState).smsCodeReq

    override val name: String
        get() = "smsCodeReq"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(ActiveState::class.java)

    override fun getSignature(): String = "getSmsCodeReq()Lcom/airbnb/mvrx/Async;"
}
