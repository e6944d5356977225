/*
 * Holds the immutable MvRx state for user actions: changing role, signing in, sharing a sign-in,
 * and loading collected courses, knowledge items and imitations.
 */
package com.elsatia.calligraphy.module.home.model.bean

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.module.setting.model.bean.SignInInfoBean
import com.elsatia.calligraphy.module.setting.model.bean.SignInShareInfoBean
import com.elsatia.calligraphy.net.BaseResponse

/**
 * Every property has a default, so the initial state is built with no arguments. Each Async field
 * tracks one request through Uninitialized, Loading, Success or Fail. Loaded lists and beans sit
 * in their own fields, apart from those request statuses.
 */
data class UserState(
    val roleBeans: List<RoleBean> = emptyList(),

    val changeRoleReq: Async<BaseResponse<Any>> = Uninitialized,

    val signInInfoReq: Async<BaseResponse<SignInInfoBean>> = Uninitialized,

    val signInInfoBean: SignInInfoBean? = null,

    val signInReq: Async<BaseResponse<Any>> = Uninitialized,

    val signInShareReq: Async<BaseResponse<Any>> = Uninitialized,

    val signInShareInfoReq: Async<BaseResponse<SignInShareInfoBean>> = Uninitialized,

    val signInShareInfoBean: SignInShareInfoBean? = null,

    val collectCourses: List<CollectCourseBean> = emptyList(),
    val collectCoursesReq: Async<BaseResponse<List<CollectCourseBean>>> = Uninitialized,

    val collectKnowledges: List<CollectKnowledgeBean> = emptyList(),
    val collectKnowledgeReq: Async<BaseResponse<List<CollectKnowledgeBean>>> = Uninitialized,

    val collectImitates: List<CollectImitateBean> = emptyList(),
    val collectImitateReq: Async<BaseResponse<List<CollectImitateBean>>> = Uninitialized
) : MvRxState
