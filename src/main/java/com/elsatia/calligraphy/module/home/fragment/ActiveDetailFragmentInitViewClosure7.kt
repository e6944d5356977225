/*
 * Singleton property reference to ActiveState.activityDetailReq, giving that field's name, its
 * owning class and a JVM getter signature that returns an MvRx Async.
 */
package com.elsatia.calligraphy.module.home.fragment

import com.elsatia.calligraphy.module.home.viewmodel.ActiveState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal object ActiveDetailFragmentInitViewClosure7 : PropertyReference1() {
    /**
     * Casting a receiver that is not an ActiveState throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as ActiveState).activityDetailReq

    override val name: String
        get() = "activityDetailReq"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(ActiveState::class.java)

    override fun getSignature(): String = "getActivityDetailReq()Lcom/airbnb/mvrx/Async;"
}
