/*
 * Holds the immutable screen state for the imitation list and its detail sections. For each
 * section it pairs an Async field, tracking a request whose payload is wrapped in BaseResponse,
 * with a plain field holding the list or object kept for display. Being a data class of vals
 * implementing MvRxState, it changes only through copy, which yields a new state instance.
 */
package com.elsatia.calligraphy.module.imitate.model.bean

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.module.home.model.bean.BannerBean
import com.elsatia.calligraphy.module.search.model.bean.ImitateBean
import com.elsatia.calligraphy.module.search.model.bean.ImitateResBean
import com.elsatia.calligraphy.net.BaseResponse

/**
 * Every field has a default, so a no-argument constructor call gives a valid starting state. In it
 * each request is Uninitialized, each list is empty, each nullable object is null and hasMore
 * starts true. Because results live apart from their Async request fields, a list keeps its value
 * whatever status its request holds.
 */
data class ImitateListState(
    //分类
    val category: List<ImitateCategoryBean> = emptyList(),
    val categoryReq: Async<BaseResponse<List<ImitateCategoryBean>>> = Uninitialized,

    //临摹
    val imitates: List<ImitateBean> = emptyList(),
    val imitateReq: Async<BaseResponse<ImitateResBean>> = Uninitialized,
    val hasMore: Boolean = true,

    //临摹内容
    val imitateContentReq: Async<BaseResponse<ImitateContentResBean>> = Uninitialized,
    //其他
    val contents: List<ContentBean> = emptyList(),
    val imitate: ImitateBean? = null,//临摹对象

    //临摹内容图片
    val contentImgReq: Async<BaseResponse<List<ContentImgBean>>> = Uninitialized,
    //临摹内容图片
    val contentImgs: List<ContentImgBean> = emptyList(),

    //临摹视频
    val contentVideoReq: Async<BaseResponse<ContentVideoBean>> = Uninitialized,
    val contentVideo: ContentVideoBean? = null,

    //硬笔书法
    val chineseReq: Async<BaseResponse<List<ChineseBean>>> = Uninitialized,
    val chineseBean: List<ChineseBean> = emptyList(),

    //书法钢笔
    val expertReq: Async<BaseResponse<List<ImitateCateBean>>> = Uninitialized,
    val expertBean: List<ImitateCateBean> = emptyList(),

    //硬笔书法等级
    val chineseGradeReq: Async<BaseResponse<List<ImitateVideoBean>>> = Uninitialized,
    val chineseGradeBean: List<ImitateVideoBean> = emptyList(),

    //经典诵读
    val classicReq: Async<BaseResponse<List<ImitateVideoBean>>> = Uninitialized,
    val classicBean: List<ImitateVideoBean> = emptyList(),

    //心灵鸡汤
    val changeReq: Async<BaseResponse<List<ImitateVideoBean>>> = Uninitialized,
    val changeBean: List<ImitateVideoBean> = emptyList(),


    //首页播放图
    val adReq: Async<BaseResponse<List<BannerBean>>> = Uninitialized,
    val adBeans: List<BannerBean> = emptyList()

    ) : MvRxState
