package com.elsatia.calligraphy.module.home.fragment

import com.elsatia.calligraphy.module.home.viewmodel.ActiveState
import com.elsatia.calligraphy.module.home.model.bean.Province
import kotlin.reflect.KProperty1

/**
 * @Description 省份属性
 */
internal object ActiveFragmentInitViewClosure5 : KProperty1<ActiveState, Province?> by ActiveState::province
