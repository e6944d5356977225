package com.elsatia.calligraphy.module.home.fragment

import com.elsatia.calligraphy.module.home.viewmodel.ActiveState
import kotlin.reflect.KProperty1

/**
 * @Description 是否有更多属性
 */
internal object ActiveFragmentInitViewClosure3 : KProperty1<ActiveState, Boolean> by ActiveState::activeHasMore
