/*
 * MvRx state for the mall screen: each request is tracked as an Async of a BaseResponse, starting
 * Uninitialized, beside a field for its unwrapped result.
 */
package com.elsatia.calligraphy.module.mall.model.bean

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.module.home.model.bean.BannerBean
import com.elsatia.calligraphy.net.BaseResponse

/**
 * mallResBean starts null and mallAdBeans empty; nothing here keeps them in step with their
 * requests.
 */
data class MallState(
    val mallReq: Async<BaseResponse<MallResBean>> = Uninitialized,

    val mallResBean: MallResBean? = null,

    val mallAdReq: Async<BaseResponse<List<BannerBean>>> = Uninitialized,
    val mallAdBeans: List<BannerBean> = listOf()

): MvRxState
