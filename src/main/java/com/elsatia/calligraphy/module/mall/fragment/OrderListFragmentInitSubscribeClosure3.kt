package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.module.mall.viewmodel.MyOrderState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal object OrderListFragmentInitSubscribeClosure3 : PropertyReference1() {
    override val name: String
        get() = "ordersReq"

    override fun get(receiver: Any?): Any? {
        return (receiver as MyOrderState).ordersReq
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MyOrderState::class.java)
    }

    override fun getSignature(): String {
        return "getOrdersReq()Lcom/airbnb/mvrx/Async;"
    }

}
