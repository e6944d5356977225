package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.module.mall.viewmodel.SearchState
import kotlin.reflect.KProperty1

// Property reference to SearchState.count
internal object SearchProductFragmentInitViewClosure8 :
    KProperty1<SearchState, Int> by SearchState::count
