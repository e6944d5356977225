/*
 * Returns the ConfirmOrderState::balanceBean property reference, used to read or select only the
 * balance field of the state.
 */
package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.module.mall.model.bean.BalanceBean
import com.elsatia.calligraphy.module.mall.viewmodel.ConfirmOrderState
import kotlin.reflect.KProperty1

internal val ConfirmOrderFragmentInitSubscribeClosure3: KProperty1<ConfirmOrderState, BalanceBean?>
    get() =  ConfirmOrderState::balanceBean
