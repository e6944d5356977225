/*
 * Exposes CartState's cartCountReq request status as a property object for a subscription
 * selector.
 */
package com.elsatia.calligraphy.module.mall.fragment

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.mall.viewmodel.CartState
import kotlin.reflect.KProperty1

internal object ProductDetailFragmentInitSubscribeClosure5 :
        KProperty1<CartState, Async<*>> by CartState::cartCountReq
