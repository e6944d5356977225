package com.elsatia.calligraphy.module.course.fragment

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.course.model.bean.CourseDetailResBean
import com.elsatia.calligraphy.module.course.model.bean.CourseState
import com.elsatia.calligraphy.net.BaseResponse
import kotlin.reflect.KProperty1

/** Property reference to [CourseState.courseDetailReq]. */
internal object CourseDetailFragmentInitViewClosure2 : KProperty1<CourseState, Async<BaseResponse<CourseDetailResBean>>> by CourseState::courseDetailReq
