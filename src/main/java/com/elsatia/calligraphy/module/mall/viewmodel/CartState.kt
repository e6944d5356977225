/*
 * Immutable MvRx state for the cart that keeps each request's Async status next to the data taken
 * from it, plus the edit-mode and select-all flags.
 */
package com.elsatia.calligraphy.module.mall.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.module.mall.model.bean.CartCountBean
import com.elsatia.calligraphy.module.mall.model.bean.CartItemBean
import com.elsatia.calligraphy.net.BaseResponse

/**
 * Every field has a default, so a fresh state has all three requests Uninitialized, an empty item
 * list and a null count bean.
 */
data class CartState(
    val cartReq: Async<BaseResponse<List<CartItemBean>>> = Uninitialized,
    val cartItems: List<CartItemBean> = emptyList(),
    val isEmpty: Boolean = false,
    val isEditStatus: Boolean = false,
    val isAllCheck: Boolean = false,
    val cartCountReq: Async<BaseResponse<CartCountBean>> = Uninitialized,
    val cartCountBean: CartCountBean? = null,
    val addCartReq: Async<BaseResponse<Any>> = Uninitialized
) : MvRxState
