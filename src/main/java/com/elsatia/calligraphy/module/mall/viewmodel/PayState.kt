/*
 * MvRx state holding optional payment info, which is null by default.
 */
package com.elsatia.calligraphy.module.mall.viewmodel

import com.airbnb.mvrx.MvRxState
import com.elsatia.calligraphy.module.mall.model.bean.PayInfoBean

data class PayState(
    val payInfoBean: PayInfoBean? = null
) : MvRxState
