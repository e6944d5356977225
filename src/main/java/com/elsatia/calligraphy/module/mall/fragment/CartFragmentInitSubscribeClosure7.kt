/*
 * Singleton property reference that forwards every call to CartState::cartItems, typed here as a
 * non-null list of CartItemBean, usable wherever that reference is expected.
 */
package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.module.mall.model.bean.CartItemBean
import com.elsatia.calligraphy.module.mall.viewmodel.CartState
import kotlin.reflect.KProperty1

object CartFragmentInitSubscribeClosure7 : KProperty1<CartState, List<CartItemBean>> by CartState::cartItems
