/*
 * Builds a fragment's view model delegate: provideDelegate passes the fragment, property and
 * constructor values to MvRx's delegate factory, which returns a Lazy view model whose state is
 * UserState.
 */
package com.elsatia.calligraphy.module.home.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.MvRxDelegateProvider
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.viewModelDelegateFactory
import com.elsatia.calligraphy.module.home.model.bean.UserState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * F must be both a Fragment and an MvRxView; T's state is fixed to UserState, matching the state
 * class passed below.
 */
class MineFragmentSpecialInlinedFragmentViewModelClosure2<F, T : BaseMvRxViewModel<UserState>>(
    private val viewModelClass: KClass<T>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (MvRxStateFactory<T, UserState>) -> T,
    private val inlinedViewModelClass: KClass<*>
) : MvRxDelegateProvider<F, T>() where F : Fragment, F : MvRxView {

    override fun provideDelegate(
        thisRef: F,
        property: KProperty<*>
    ): Lazy<T> {
        // The key comes from inlinedViewModelClass, not viewModelClass, so delegates sharing that
        // class get the same key.
        return MvRx.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            { inlinedViewModelClass.java.name },
            UserState::class,
            existingViewModel,
            viewModelProvider
        )
    }

}
