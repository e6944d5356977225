/*
 * Property delegate provider that lets a Fragment that is also an MvRxView declare a lazily
 * created ActiveState view model. provideDelegate passes the fragment, the property, the view
 * model class, a key lambda returning the name of inlinedViewModelClass, the ActiveState class,
 * the existingViewModel flag and viewModelProvider to createLazyViewModel. The returned Lazy
 * builds the view model through that provider only on first access.
 */
package com.elsatia.calligraphy.module.home.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.MvRxDelegateProvider
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.viewModelDelegateFactory
import com.elsatia.calligraphy.module.home.viewmodel.ActiveState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ActiveDetailFragmentSpecialInlinedFragmentViewModelClosure2<T, VM : BaseMvRxViewModel<ActiveState>>(private val viewModelClass: KClass<VM>, private val existingViewModel: Boolean, private val viewModelProvider: (MvRxStateFactory<VM, ActiveState>) -> VM, private val inlinedViewModelClass: KClass<VM>) : MvRxDelegateProvider<T, VM>() where T : Fragment, T : MvRxView {
    override fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> {
        return MvRx.viewModelDelegateFactory.createLazyViewModel(thisRef, property, viewModelClass, { inlinedViewModelClass.java.name },
                ActiveState::class,
                existingViewModel, viewModelProvider
        )
    }
}
