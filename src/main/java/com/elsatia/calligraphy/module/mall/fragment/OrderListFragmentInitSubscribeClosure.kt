/*
 * A singleton KProperty1 that delegates to MyOrderState::editOrderReq, usable wherever a reference
 * to that property is expected.
 */
package com.elsatia.calligraphy.module.mall.fragment

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.mall.viewmodel.MyOrderState
import com.elsatia.calligraphy.net.BaseResponse
import kotlin.reflect.KProperty1

internal object OrderListFragmentInitSubscribeClosure : KProperty1<MyOrderState, Async<BaseResponse<Any>>> by MyOrderState::editOrderReq
