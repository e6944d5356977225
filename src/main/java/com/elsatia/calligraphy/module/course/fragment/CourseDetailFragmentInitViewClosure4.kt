package com.elsatia.calligraphy.module.course.fragment

import com.elsatia.calligraphy.module.course.model.bean.CourseState
import kotlin.jvm.internal.PropertyReference1Impl

/** Property reference to [CourseState.sendZanReq]. */
internal object CourseDetailFragmentInitViewClosure4 : PropertyReference1Impl(CourseState::class, "sendZanReq", "getSendZanReq()Lcom/airbnb/mvrx/Async;") {
    override fun get(receiver: Any?): Any? = (receiver as CourseState).sendZanReq
}
