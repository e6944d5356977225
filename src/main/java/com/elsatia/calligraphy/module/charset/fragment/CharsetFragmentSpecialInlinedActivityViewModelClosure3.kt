/*
 * Delegate provider for a fragment's view model property whose state is CharSetState. The fragment
 * calls provideDelegate as it initializes the property, and it hands the class, key factory,
 * existing flag and provider to MvRx's viewModelDelegateFactory. That factory returns a Lazy, and
 * the provider runs the first time the Lazy is read.
 */
package com.elsatia.calligraphy.module.charset.fragment

import androidx.fragment.app.Fragment

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.MvRxDelegateProvider
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.viewModelDelegateFactory
import com.elsatia.calligraphy.module.charset.model.bean.CharSetState

import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class CharsetFragmentSpecialInlinedActivityViewModelClosure3<T, VM : BaseMvRxViewModel<CharSetState>>(private val viewModelClass: KClass<VM>,
                                        private val keyFactory: () -> String,
                                        private val existingViewModel: Boolean,
                                        private val viewModelProvider: (stateFactory: MvRxStateFactory<VM, CharSetState>) -> VM)
    : MvRxDelegateProvider<T, VM>() where T : Fragment, T : MvRxView {
    override operator fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> {
        // keyFactory is wrapped in a new lambda, so the key is computed each time one is asked
        // for.
        return MvRx.viewModelDelegateFactory.createLazyViewModel(thisRef, property,
            viewModelClass, keyFactory = { keyFactory() }, stateClass = CharSetState::class,
            existingViewModel = existingViewModel, viewModelProvider = viewModelProvider)
    }
}
