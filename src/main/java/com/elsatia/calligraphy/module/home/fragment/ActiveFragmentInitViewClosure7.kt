package com.elsatia.calligraphy.module.home.fragment

import com.elsatia.calligraphy.module.home.viewmodel.ActiveState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * @Description 省份列表属性
 */
internal object ActiveFragmentInitViewClosure7 : PropertyReference1Impl(ActiveState::class,
				"provinces", "getProvinces()Ljava/util/List;") {

	override fun get(receiver: Any?): Any? {
		return (receiver as ActiveState).provinces
	}
}
