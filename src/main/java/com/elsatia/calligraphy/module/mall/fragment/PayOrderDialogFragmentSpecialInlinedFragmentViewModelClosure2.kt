/*
 * Supplies a Kotlin property-delegate provider that builds the PayState view model for a fragment
 * that is also an MvRxView, handing its stored settings to the MvRx delegate factory.
 */
package com.elsatia.calligraphy.module.mall.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.MvRxDelegateProvider
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.viewModelDelegateFactory
import com.elsatia.calligraphy.module.mall.viewmodel.PayState
import kotlin.jvm.java
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * viewModelClass is the type that gets created, while viewModelClassForName only names the storage
 * key; existingViewModel and viewModelProvider are passed through unchanged.
 */
class PayOrderDialogFragmentSpecialInlinedFragmentViewModelClosure2<T, V : BaseMvRxViewModel<PayState>>(
    private val viewModelClass: KClass<V>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (MvRxStateFactory<V, PayState>) -> V,
    private val viewModelClassForName: KClass<*>
) : MvRxDelegateProvider<T, V>() where T : Fragment, T : MvRxView {

    /**
     * Kotlin calls this once, when the delegated property is initialised, passing the owning
     * fragment and the property.
     */
    override fun provideDelegate(
        thisRef: T,
        property: KProperty<*>
    ): Lazy<V> = MvRx.viewModelDelegateFactory.createLazyViewModel(
        thisRef,
        property,
        viewModelClass,
        // The key under which the view model is stored is the view model class name
        { viewModelClassForName.java.name },
        PayState::class,
        existingViewModel,
        viewModelProvider
    )
}
