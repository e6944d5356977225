/*
 * Returns the ConfirmOrderState::address property reference, used to read or select only the
 * address field of the state.
 */
package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.module.mall.model.bean.AddressBean
import com.elsatia.calligraphy.module.mall.viewmodel.ConfirmOrderState
import kotlin.reflect.KProperty1

internal val ConfirmOrderFragmentInitSubscribeClosure: KProperty1<ConfirmOrderState, AddressBean?>
    get() =  ConfirmOrderState::address
