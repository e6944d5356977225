package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.module.mall.viewmodel.MyOrderState
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection

object OrderDetailFragmentInitSubscribeClosure : PropertyReference1Impl(
        Reflection.getOrCreateKotlinClass(MyOrderState::class.java),
        "orderDetailBean",
        "getOrderDetailBean()Lcom/elsatia/calligraphy/module/mall/model/bean/OrderDetailBean;") {
    override fun get(receiver: Any?): Any? = (receiver as MyOrderState).orderDetailBean
}
