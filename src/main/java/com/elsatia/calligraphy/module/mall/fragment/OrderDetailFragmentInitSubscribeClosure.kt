package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.module.mall.model.bean.OrderDetailBean
import com.elsatia.calligraphy.module.mall.viewmodel.MyOrderState
import kotlin.reflect.KProperty1

/**
 * A KProperty1 object that reads orderDetailBean from MyOrderState, delegating all property
 * behaviour to MyOrderState::orderDetailBean.
 */
object OrderDetailFragmentInitSubscribeClosure : KProperty1<MyOrderState, OrderDetailBean?> by MyOrderState::orderDetailBean
