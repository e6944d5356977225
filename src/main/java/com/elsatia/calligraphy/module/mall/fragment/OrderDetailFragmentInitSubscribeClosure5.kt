package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.module.mall.viewmodel.MyOrderState
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection

object OrderDetailFragmentInitSubscribeClosure5 : PropertyReference1Impl(
        Reflection.getOrCreateKotlinClass(MyOrderState::class.java),
        "orderDetailReq",
        "getOrderDetailReq()Lcom/airbnb/mvrx/Async;") {
    override fun get(receiver: Any?): Any? = (receiver as MyOrderState).orderDetailReq
}
