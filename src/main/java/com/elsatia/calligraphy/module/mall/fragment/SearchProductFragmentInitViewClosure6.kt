package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.module.mall.viewmodel.SearchState
import kotlin.reflect.KProperty1

// Property reference to SearchState.productHasMore
internal object SearchProductFragmentInitViewClosure6 :
    KProperty1<SearchState, Boolean> by SearchState::productHasMore
