/*
 * Immutable MvRx screen state in which each of the seven requests has an Async field tracking its
 * progress. Six of them also have a separate field holding the data loaded from it, and
 * uploadLocationReq keeps only its status.
 */
package com.elsatia.calligraphy.module.home.model.bean

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.net.BaseResponse

/**
 * Defaults describe the state before any request: every Async is Uninitialized, data fields are
 * null or empty lists, and activeHasMore starts true.
 */
data class HomeState(
    val homeBeanReq: Async<BaseResponse<HomeBean>> = Uninitialized,
    val homeBean: HomeBean? = null,
    val findBeanReq: Async<BaseResponse<FindBean>> = Uninitialized,
    val findBean: FindBean? = null,
    val findAdReq: Async<BaseResponse<List<BannerBean>>> = Uninitialized,
    val findAdBeans: List<BannerBean> = emptyList(),
    val homeMiddleAdReq: Async<BaseResponse<List<BannerBean>>> = Uninitialized,
    val homeMiddleAdBeans: List<BannerBean> = emptyList(),
    val homeBottomAdReq: Async<BaseResponse<List<BannerBean>>> = Uninitialized,
    val homeBottomAdBeans: List<BannerBean> = emptyList(),
    val actives: List<ActivityBean> = emptyList(),
    val activeReq: Async<BaseResponse<ActiveResBean>> = Uninitialized,
    val activeHasMore: Boolean = true,
    val uploadLocationReq: Async<BaseResponse<Any>> = Uninitialized,

    ) : MvRxState
