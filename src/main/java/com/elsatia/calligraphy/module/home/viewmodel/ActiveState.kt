/*
 * Holds immutable MvRx state for the activity screens. It tracks the SMS code and registration
 * requests, two paged lists of activities (all and the user's own) with their has-more flags,
 * province choices with the selected province, and one activity's detail. Each request starts
 * Uninitialized, each list starts empty and each has-more flag starts true.
 */
package com.elsatia.calligraphy.module.home.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.module.home.model.bean.ActiveResBean
import com.elsatia.calligraphy.module.home.model.bean.ActivityBean
import com.elsatia.calligraphy.module.home.model.bean.ActivityDetailBean
import com.elsatia.calligraphy.module.home.model.bean.MyActiveResBean
import com.elsatia.calligraphy.module.home.model.bean.Province
import com.elsatia.calligraphy.net.BaseResponse

/**
 * Every field is a val, so each change is a copy() of this class. Lists and their Async requests
 * are separate fields, so a list keeps its items while its request is Loading or Fail.
 */
data class ActiveState(
        val smsCodeReq: Async<BaseResponse<Any>> = Uninitialized,
        val submitRegisterReq: Async<BaseResponse<Any>> = Uninitialized,

        val actives: List<ActivityBean> = emptyList(),
        val activeReq: Async<BaseResponse<ActiveResBean>> = Uninitialized,
        val activeHasMore: Boolean = true,
        val filterType: String = "",

        val province: Province? = null,
        val provinces: List<Province> = emptyList(),
        val provincesReq: Async<BaseResponse<List<Province>>> = Uninitialized,

        val myActives: List<ActivityBean> = emptyList(),
        val myActiveReq: Async<BaseResponse<MyActiveResBean>> = Uninitialized,
        val myActiveHasMore: Boolean = true,

        val activityDetailBean: ActivityDetailBean? = null,
        val activityDetailReq: Async<BaseResponse<ActivityDetailBean>> = Uninitialized

) : MvRxState
