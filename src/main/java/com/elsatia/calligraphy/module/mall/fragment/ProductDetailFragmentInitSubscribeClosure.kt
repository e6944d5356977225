/*
 * Exposes ProductState's productDetailBean as a property object, usable as a selector that
 * subscribes to that field alone.
 */
package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.module.mall.model.bean.ProductDetailBean
import com.elsatia.calligraphy.module.mall.viewmodel.ProductState
import kotlin.reflect.KProperty1

internal object ProductDetailFragmentInitSubscribeClosure :
        KProperty1<ProductState, ProductDetailBean?> by ProductState::productDetailBean
