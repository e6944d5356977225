package com.elsatia.calligraphy.module.course.fragment

import com.elsatia.calligraphy.module.home.model.bean.CollectState
import kotlin.jvm.internal.PropertyReference1Impl

/** Property reference to [CollectState.collectReq]. */
internal object CourseDetailFragmentInitViewClosure7 : PropertyReference1Impl(CollectState::class, "collectReq", "getCollectReq()Lcom/airbnb/mvrx/Async;") {
    override fun get(receiver: Any?): Any? = (receiver as CollectState).collectReq
}
