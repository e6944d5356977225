/*
 * Holds the product detail screen's state: the detail request and its parsed bean, plus the
 * collect and add-to-cart request statuses, all starting Uninitialized or null.
 */
package com.elsatia.calligraphy.module.mall.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.module.mall.model.bean.ProductDetailBean
import com.elsatia.calligraphy.net.BaseResponse

data class ProductState(val productDetailReq: Async<BaseResponse<ProductDetailBean>> = Uninitialized,
                        val productDetailBean: ProductDetailBean? = null,
                        val collectReq: Async<BaseResponse<Any>> = Uninitialized,
                        val addCartReq: Async<BaseResponse<Any>> = Uninitialized
) : MvRxState
