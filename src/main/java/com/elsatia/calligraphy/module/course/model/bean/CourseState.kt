/*
 * MvRx state for the course list, one course's details and its comments, with each loaded value
 * kept beside the Async status of its request.
 */
package com.elsatia.calligraphy.module.course.model.bean

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.net.BaseResponse

/**
 * Each request starts Uninitialized, each list starts empty and hasMore starts true; as an
 * MvRxState it is changed only through copy(), and both send requests keep only the call status.
 */
data class CourseState(

    val courses: List<CourseBean> = emptyList(),
    val coursesReq: Async<BaseResponse<List<CourseBean>>> = Uninitialized,

    val courseSummary: CourseSummaryBean? = null,
    val currentCourse: CourseContentBean? = null,
    val courseContents: List<CourseContentBean> = emptyList(),
    val courseDetailReq: Async<BaseResponse<CourseDetailResBean>> = Uninitialized,

    val comments: List<CourseCommentBean> = emptyList(),
    val courseCommentReq: Async<BaseResponse<CourseCommentResBean>> = Uninitialized,
    val hasMore: Boolean = true,

    val sendCommentReq: Async<BaseResponse<Any>> = Uninitialized,
    val sendZanReq: Async<BaseResponse<Any>> = Uninitialized


) : MvRxState
