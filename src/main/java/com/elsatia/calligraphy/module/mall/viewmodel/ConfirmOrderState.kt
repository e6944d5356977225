/*
 * Holds the order confirmation screen state: two MvRx Async request slots, the values taken from
 * them, the chosen address and the SKUs being ordered.
 */
package com.elsatia.calligraphy.module.mall.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.module.mall.model.bean.AddressBean
import com.elsatia.calligraphy.module.mall.model.bean.AddressResBean
import com.elsatia.calligraphy.module.mall.model.bean.BalanceBean
import com.elsatia.calligraphy.module.mall.model.bean.ConfirmSkuBean
import com.elsatia.calligraphy.net.BaseResponse

/**
 * Every field has a default, so an empty instance starts with no requests made.
 */
data class ConfirmOrderState(
    val addressReq: Async<BaseResponse<AddressResBean>> = Uninitialized,
    val address: AddressBean? = null,
    val skuBeans: List<ConfirmSkuBean> = emptyList(),
    val balanceReq: Async<BaseResponse<BalanceBean>> = Uninitialized,
    val balanceBean: BalanceBean? = null
) : MvRxState
