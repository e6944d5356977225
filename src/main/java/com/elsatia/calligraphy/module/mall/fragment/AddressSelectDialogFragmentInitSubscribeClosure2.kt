package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.module.mall.viewmodel.AddressState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** Property reference to [AddressState.city]. */
internal object AddressSelectDialogFragmentInitSubscribeClosure2 : PropertyReference1() {
    override fun get(receiver: Any?): Any? =
        ((receiver as AddressState).city)

    override val name: String
        get() = "city"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(AddressState::class.java)

    override fun getSignature(): String =
        "getCity()Lcom/elsatia/calligraphy/module/mall/model/bean/ProvinceCityCountyBean;"
}
