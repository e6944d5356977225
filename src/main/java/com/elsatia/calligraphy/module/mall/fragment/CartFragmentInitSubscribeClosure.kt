/*
 * Singleton property reference that forwards every call to CartState::isEditStatus, usable
 * wherever that reference is expected.
 */
package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.module.mall.viewmodel.CartState
import kotlin.reflect.KProperty1

object CartFragmentInitSubscribeClosure : KProperty1<CartState, Boolean> by CartState::isEditStatus
