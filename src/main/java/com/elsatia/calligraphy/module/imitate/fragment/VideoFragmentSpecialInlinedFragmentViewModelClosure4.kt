/*
 * Serves as the property-delegate provider for a fragment's MvRx view model: when Kotlin binds a
 * by-property, provideDelegate hands the fragment, property and class data to MvRx's shared
 * delegate factory, which returns a lazy delegate that calls viewModelProvider when first read.
 */
package com.elsatia.calligraphy.module.imitate.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.MvRxDelegateProvider
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.viewModelDelegateFactory
import com.elsatia.calligraphy.module.home.model.bean.CommonState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class VideoFragmentSpecialInlinedFragmentViewModelClosure4(
    private val viewModelClass: KClass<BaseMvRxViewModel<CommonState>>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (stateFactory: MvRxStateFactory<BaseMvRxViewModel<CommonState>, CommonState>) -> BaseMvRxViewModel<CommonState>,
    private val inlinedViewModelClass: KClass<BaseMvRxViewModel<CommonState>>
) :
    MvRxDelegateProvider<Fragment, BaseMvRxViewModel<CommonState>>() {
    override fun provideDelegate(
        thisRef: Fragment,
        property: KProperty<*>
    ) = MvRx.viewModelDelegateFactory.createLazyViewModel(
        thisRef,
        property,
        viewModelClass,
        {
            // The key is the inlined class name, so delegates built with the same name resolve to
            // the same stored view model within one scope.
            inlinedViewModelClass.java.name
        },
        CommonState::class,
        existingViewModel,
        viewModelProvider
    )
}
