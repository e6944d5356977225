/*
 * Exposes ProductState's addCartReq request status as a property object for a subscription
 * selector.
 */
package com.elsatia.calligraphy.module.mall.fragment

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.mall.viewmodel.ProductState
import kotlin.reflect.KProperty1

internal object ProductDetailFragmentInitSubscribeClosure3 :
        KProperty1<ProductState, Async<*>> by ProductState::addCartReq
