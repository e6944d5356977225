/*
 * Holds order screen state as an immutable MvRx data class: an order list, a more-pages flag that
 * starts true, and Async statuses for the list, one order's detail and an order edit, each
 * starting Uninitialized.
 */
package com.elsatia.calligraphy.module.mall.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.module.mall.model.bean.OrderBean
import com.elsatia.calligraphy.module.mall.model.bean.OrderDetailBean
import com.elsatia.calligraphy.module.mall.model.bean.OrderListResBean
import com.elsatia.calligraphy.net.BaseResponse

data class MyOrderState(
    val orders: List<OrderBean> = emptyList(),
    val ordersReq: Async<BaseResponse<OrderListResBean>> = Uninitialized,
    val orderHasMore: Boolean = true,
    val orderDetailReq: Async<BaseResponse<OrderDetailBean>> = Uninitialized,
    val orderDetailBean : OrderDetailBean? = null,
    val editOrderReq: Async<BaseResponse<Any>> = Uninitialized
) : MvRxState
