package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.module.mall.model.bean.ProductSearchSortBean
import com.elsatia.calligraphy.module.mall.viewmodel.SearchState
import kotlin.reflect.KProperty1

// Property reference to SearchState.productSearchSortBean
internal object SearchProductFragmentInitViewClosure12 :
    KProperty1<SearchState, ProductSearchSortBean?> by SearchState::productSearchSortBean
