package com.elsatia.calligraphy.module.home.fragment

import com.elsatia.calligraphy.module.home.viewmodel.ActiveState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * @Description 省份请求数据属性
 */
internal object ActiveFragmentInitViewClosure9 : PropertyReference1Impl(ActiveState::class,"provincesReq",
				"getProvincesReq()Lcom/airbnb/mvrx/Async;") {
	override fun get(receiver: Any?): Any? {
		return (receiver as ActiveState).provincesReq
	}
}
