/*
 * Supplies a lazy CartState view model to a fragment that is also an MvRxView, leaving all the
 * work to MvRx's viewModelDelegateFactory.
 */
package com.elsatia.calligraphy.module.mall.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.MvRxDelegateProvider
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.viewModelDelegateFactory
import com.elsatia.calligraphy.module.mall.viewmodel.CartState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ProductDetailFragmentSpecialInlinedFragmentViewModelClosure2<T, VM : BaseMvRxViewModel<CartState>>(
        private val viewModelClass: KClass<VM>,
        private val existingViewModel: Boolean,
        private val viewModelProvider: (stateFactory: MvRxStateFactory<VM, CartState>) -> VM,
        private val viewModelClassInlined: KClass<VM>
) : MvRxDelegateProvider<T, VM>() where T : Fragment, T : MvRxView {

    override fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> {
        // The key lambda returns the Java class name of viewModelClassInlined and runs only when
        // the delegate asks for it. existingViewModel and viewModelProvider pass through unchanged
        // and decide how the view model is found or created.
        return MvRx.viewModelDelegateFactory.createLazyViewModel(thisRef, property,
                viewModelClass, { viewModelClassInlined.java.name }, CartState::class, existingViewModel, viewModelProvider)
    }
}
