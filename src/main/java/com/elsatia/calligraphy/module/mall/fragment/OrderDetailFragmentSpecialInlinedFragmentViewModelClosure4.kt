/*
 * Supplies a lazy delegate for a ConfirmOrderState view model in a fragment that is also an
 * MvRxView. When a property is delegated to it, provideDelegate passes all the required inputs to
 * MvRx's view model delegate factory: the fragment, the property, the view model class, a key
 * lambda, the state class, the existingViewModel flag and the provider function. The provider
 * function has the same shape as a state-factory-to-view-model function.
 */
package com.elsatia.calligraphy.module.mall.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.MvRxDelegateProvider
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.viewModelDelegateFactory
import com.elsatia.calligraphy.module.mall.viewmodel.ConfirmOrderState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class OrderDetailFragmentSpecialInlinedFragmentViewModelClosure4<T, VM : BaseMvRxViewModel<ConfirmOrderState>> : MvRxDelegateProvider<T, VM> where T : Fragment, T : MvRxView {
    private val viewModelClass: KClass<VM>

    /**
     * Passed to the delegate factory unchanged. Its meaning is decided by that factory.
     */
    private val existingViewModel: Boolean

    private val viewModelProvider: (MvRxStateFactory<VM, ConfirmOrderState>) -> VM

    private val inlinedViewModelClass: KClass<*>
    /**
     * The key lambda returns the inlined class's Java name, matching the key used when the view
     * model is created from that class.
     */
    override fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> = MvRx.viewModelDelegateFactory.createLazyViewModel(thisRef,
                property,
                viewModelClass,
{
                // the view model is keyed by its class name
                inlinedViewModelClass.java.name
},
                ConfirmOrderState::class,
                existingViewModel,
                viewModelProvider)


    constructor(viewModelClass: KClass<VM>, existingViewModel: Boolean, viewModelProvider: (MvRxStateFactory<VM, ConfirmOrderState>) -> VM, inlinedViewModelClass: KClass<*>){
        this.viewModelClass = viewModelClass
        this.existingViewModel = existingViewModel
        this.viewModelProvider = viewModelProvider
        this.inlinedViewModelClass = inlinedViewModelClass
    }
}
