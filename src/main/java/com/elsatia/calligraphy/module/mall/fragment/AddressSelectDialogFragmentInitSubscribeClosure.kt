package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.module.mall.viewmodel.AddressState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** Property reference to [AddressState.province]. */
internal object AddressSelectDialogFragmentInitSubscribeClosure : PropertyReference1() {
    override fun get(receiver: Any?): Any? =
        ((receiver as AddressState).province)

    override val name: String
        get() = "province"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(AddressState::class.java)

    override fun getSignature(): String =
        "getProvince()Lcom/elsatia/calligraphy/module/mall/model/bean/ProvinceCityCountyBean;"
}
