package com.elsatia.calligraphy.module.home.fragment

import com.elsatia.calligraphy.module.home.viewmodel.ActiveState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * @Description 是否有更多属性
 */
internal object ActiveFragmentInitViewClosure3 : PropertyReference1Impl(ActiveState::class,
				"activeHasMore", "getActiveHasMore()Z") {

	override fun get(receiver: Any?): Any? {
		return (receiver as ActiveState).activeHasMore
	}
}
