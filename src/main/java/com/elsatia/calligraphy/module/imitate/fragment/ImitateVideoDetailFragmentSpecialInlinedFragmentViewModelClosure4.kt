/*
 * Does the same lazy delegate construction as the ImitateListState variant, but typed for
 * CommonState view models. This lets a fragment that is an MvRxView declare such a view model as a
 * delegated property.
 */
package com.elsatia.calligraphy.module.imitate.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.MvRxDelegateProvider
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.viewModelDelegateFactory
import com.elsatia.calligraphy.module.home.model.bean.CommonState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ImitateVideoDetailFragmentSpecialInlinedFragmentViewModelClosure4<T, V : BaseMvRxViewModel<CommonState>>(
    private val viewModelClass: KClass<V>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (MvRxStateFactory<V, CommonState>) -> V,
    private val inlinedViewModelClass: KClass<*>
) : MvRxDelegateProvider<T, V>() where T : Fragment, T : MvRxView {

    /**
     * Kotlin calls this when the delegated property is initialized on thisRef, and the returned
     * Lazy waits until first access to produce the view model.
     */
    override operator fun provideDelegate(
        thisRef: T,
        property: KProperty<*>
    ): Lazy<V> {
        // As in the other provider, the key is the inlined class's name, not the property's.
        return MvRx.viewModelDelegateFactory.createLazyViewModel(
            thisRef, property, viewModelClass,
            { inlinedViewModelClass.java.name }, CommonState::class, existingViewModel, viewModelProvider
        )
    }
}
