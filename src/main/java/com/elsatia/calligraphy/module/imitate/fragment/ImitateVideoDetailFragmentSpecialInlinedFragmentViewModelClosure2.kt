/*
 * Supplies a lazy property delegate for a view model whose state is ImitateListState. It hands
 * MvRx's delegate factory the owning fragment, the property, the view model class, the
 * existing-view-model flag and the provider function.
 */
package com.elsatia.calligraphy.module.imitate.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.MvRxDelegateProvider
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.viewModelDelegateFactory
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateListState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ImitateVideoDetailFragmentSpecialInlinedFragmentViewModelClosure2<T, V : BaseMvRxViewModel<ImitateListState>>(
    private val viewModelClass: KClass<V>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (MvRxStateFactory<V, ImitateListState>) -> V,
    private val inlinedViewModelClass: KClass<*>
) : MvRxDelegateProvider<T, V>() where T : Fragment, T : MvRxView {

    override operator fun provideDelegate(
        thisRef: T,
        property: KProperty<*>
    ): Lazy<V> {
        // The key lambda returns the inlined class's name every time, so the lookup key depends
        // only on inlinedViewModelClass and not on the property's name.
        return MvRx.viewModelDelegateFactory.createLazyViewModel(
            thisRef, property, viewModelClass,
            { inlinedViewModelClass.java.name }, ImitateListState::class, existingViewModel, viewModelProvider
        )
    }
}
