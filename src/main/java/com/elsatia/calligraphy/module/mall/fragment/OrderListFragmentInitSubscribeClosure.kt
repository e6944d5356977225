package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.module.mall.viewmodel.MyOrderState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal object OrderListFragmentInitSubscribeClosure : PropertyReference1() {
    override val name: String
        get() = "editOrderReq"

    override fun get(receiver: Any?): Any? {
        return (receiver as MyOrderState).editOrderReq
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MyOrderState::class.java)
    }

    override fun getSignature(): String {
        return "getEditOrderReq()Lcom/airbnb/mvrx/Async;"
    }

}
