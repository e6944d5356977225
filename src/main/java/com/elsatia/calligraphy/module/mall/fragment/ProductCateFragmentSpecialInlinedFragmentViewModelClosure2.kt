/*
 * Delegate provider that backs a Fragment property lazily with a ProductCateState view model.
 * provideDelegate hands MvRx's viewModelDelegateFactory the fragment, the property, the class, a
 * key lambda, the state class, the existingViewModel flag and viewModelProvider, which the lazy
 * value calls to obtain the instance.
 */
package com.elsatia.calligraphy.module.mall.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.MvRxDelegateProvider
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.viewModelDelegateFactory
import com.elsatia.calligraphy.module.mall.viewmodel.ProductCateState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

internal class ProductCateFragmentSpecialInlinedFragmentViewModelClosure2<VM : BaseMvRxViewModel<ProductCateState>>(
    private val viewModelClass: KClass<VM>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: Function1<MvRxStateFactory<VM, ProductCateState>, VM>,
    private val viewModelClassInlined: KClass<VM>
) : MvRxDelegateProvider<Fragment, VM>() {
    /**
     * The key lambda returns the same class name that
     * ProductCateFragmentSpecialInlinedFragmentViewModelClosure passes as its key, so built with
     * the same class, both refer to one stored view model.
     */
    public override fun provideDelegate(thisRef: Fragment, property: KProperty<*>): Lazy<VM> = MvRx.viewModelDelegateFactory.createLazyViewModel(thisRef, property, viewModelClass, {
      viewModelClassInlined.java.name
    }, ProductCateState::class, existingViewModel, viewModelProvider)
}
