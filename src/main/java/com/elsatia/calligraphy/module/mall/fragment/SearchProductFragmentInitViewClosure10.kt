package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.module.mall.model.bean.ProductSearchSortBean
import com.elsatia.calligraphy.module.mall.viewmodel.SearchState
import kotlin.reflect.KProperty1

// Property reference to SearchState.productSearchSortBeans
internal object SearchProductFragmentInitViewClosure10 :
    KProperty1<SearchState, List<ProductSearchSortBean>> by SearchState::productSearchSortBeans
