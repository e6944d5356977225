package com.elsatia.calligraphy.module.course.fragment

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.home.model.bean.CollectState
import com.elsatia.calligraphy.net.BaseResponse
import kotlin.reflect.KProperty1

/** Property reference to [CollectState.collectReq]. */
internal object CourseDetailFragmentInitViewClosure7 : KProperty1<CollectState, Async<BaseResponse<Any>>> by CollectState::collectReq
