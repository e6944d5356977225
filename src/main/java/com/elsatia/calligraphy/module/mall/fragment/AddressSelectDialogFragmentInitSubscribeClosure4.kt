package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.module.mall.viewmodel.AddressState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** Property reference to [AddressState.currentTab]. */
internal object AddressSelectDialogFragmentInitSubscribeClosure4 : PropertyReference1() {
    override fun get(receiver: Any?): Any? =
        ((receiver as AddressState).currentTab)

    override val name: String
        get() = "currentTab"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(AddressState::class.java)

    override fun getSignature(): String =
        "getCurrentTab()I"
}
