package com.elsatia.calligraphy.module.home.fragment

import com.elsatia.calligraphy.module.home.viewmodel.ActiveState
import com.elsatia.calligraphy.module.home.model.bean.Province
import kotlin.reflect.KProperty1

/**
 * @Description 省份列表属性
 */
internal object ActiveFragmentInitViewClosure7 : KProperty1<ActiveState, List<Province>> by ActiveState::provinces
