package com.elsatia.calligraphy.module.mall.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.module.mall.model.bean.HotKeyBean
import com.elsatia.calligraphy.module.mall.model.bean.ProductBean
import com.elsatia.calligraphy.module.mall.model.bean.ProductCateResBean
import com.elsatia.calligraphy.module.mall.model.bean.ProductSearchSortBean
import com.elsatia.calligraphy.net.BaseResponse

/**
 *@Note: 搜索页状态
 */
data class SearchState(
    // 热门搜索
    val hotKeyReq: Async<BaseResponse<List<HotKeyBean>>> = Uninitialized,
    val hokKeyBeans: List<HotKeyBean> = listOf(),
    // 推荐搜索
    val recommendReq: Async<BaseResponse<List<HotKeyBean>>> = Uninitialized,
    val recommendBeans: List<HotKeyBean> = listOf(),
    // 历史搜索记录
    val searchHistories: List<String> = listOf(),
    val products: List<ProductBean> = listOf(),
    val count: Int = 0,
    val searchReq: Async<BaseResponse<ProductCateResBean>> = Uninitialized,
    val productHasMore: Boolean = true,
    val currentKeyWord: String = "",
    val productSearchSortBean: ProductSearchSortBean? = null,
    val productSearchSortBeans: List<ProductSearchSortBean> = listOf(
        ProductSearchSortBean(1, "\u7efc\u5408\u6392\u5e8f", "desc", "default", true),
        ProductSearchSortBean(2, "\u4ef7\u683c\u4ece\u4f4e\u5230\u9ad8", "asc", "price", false),
        ProductSearchSortBean(3, "\u4ef7\u683c\u4ece\u9ad8\u5230\u4f4e", "desc", "price", false),
        ProductSearchSortBean(4, "\u9500\u91cf\u4ece\u9ad8\u5230\u4f4e", "desc", "sold_count", false)
    )
) : MvRxState
