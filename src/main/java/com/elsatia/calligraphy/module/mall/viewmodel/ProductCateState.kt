/*
 * Immutable MvRx state for a mall product category screen: mall data, a product list and a
 * category list, each paired with the Async status of the request that loads it.
 */
package com.elsatia.calligraphy.module.mall.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.module.mall.model.bean.MallResBean
import com.elsatia.calligraphy.module.mall.model.bean.ProductBean
import com.elsatia.calligraphy.module.mall.model.bean.ProductCateBean
import com.elsatia.calligraphy.module.mall.model.bean.ProductCateResBean
import com.elsatia.calligraphy.net.BaseResponse

/**
 * Every field has a default, so the state builds with no arguments; requests start Uninitialized,
 * lists empty, beans null, and productHasMore starts true.
 */
data class ProductCateState(

        val mallReq: Async<BaseResponse<MallResBean>> = Uninitialized,
        val mallResBean: MallResBean? = null,
        val products: List<ProductBean> = emptyList(),

        val productReq: Async<BaseResponse<ProductCateResBean>> = Uninitialized,
        val productHasMore: Boolean = true,
        val productCateBean: ProductCateBean? = null,
        val productCateBeans: List<ProductCateBean> = emptyList(),
        val productCatesReq: Async<BaseResponse<List<ProductCateBean>>> = Uninitialized,


        ) : MvRxState
