/*
 * Lets a SkuSelectDialogFragment property delegate to a lazily created ProductState view model:
 * provideDelegate hands the class, key, state class, existingViewModel flag and viewModelProvider
 * to MvRx's global delegate factory, which returns the Lazy the property reads from.
 */
package com.elsatia.calligraphy.module.mall.fragment

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.MvRxDelegateProvider
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.viewModelDelegateFactory
import com.elsatia.calligraphy.module.mall.viewmodel.ProductState

import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class SkuSelectDialogFragmentSpecialInlinedActivityViewModelClosure3<VM : BaseMvRxViewModel<ProductState>>(private val viewModelClass: KClass<VM>,
                                            private val keyFactory: () -> String,
                                            private val existingViewModel: Boolean,
                                            private val viewModelProvider: (MvRxStateFactory<VM, ProductState>) -> VM) : MvRxDelegateProvider<SkuSelectDialogFragment, VM>() {
    override fun provideDelegate(thisRef: SkuSelectDialogFragment, property: KProperty<*>): Lazy<VM> {

        return MvRx.viewModelDelegateFactory.createLazyViewModel(
                thisRef,
                property,
                viewModelClass,
                { keyFactory.invoke() },
                ProductState::class,
                existingViewModel,
                viewModelProvider
        )
    }
}
