package com.elsatia.calligraphy.module.home.fragment

import com.elsatia.calligraphy.module.home.viewmodel.ActiveState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * @Description 省份属性
 */
internal object ActiveFragmentInitViewClosure5 : PropertyReference1Impl(ActiveState::class,
				"province", "getProvince()Lcom/elsatia/calligraphy/module/home/model/bean/Province;") {

	override fun get(receiver: Any?): Any? {
		return (receiver as ActiveState).province
	}
}
