// Stand-in for the view-model delegate API of MvRx 2.0.0-alpha (MvRxDelegateProvider and
// MvRx.viewModelDelegateFactory), which no registry serves; the build has mvrx 1.5.1, whose `object MvRx`
// cannot gain members, so the factory is an extension property (callers import com.airbnb.mvrx.viewModelDelegateFactory).
// The view model itself is obtained by the caller's provider (MvRxViewModelProvider.get of mvrx 1.5.1), lazily and
// lifecycle-aware, and the fragment is subscribed to invalidate, as mvrx 1.5.1's fragmentViewModel()/activityViewModel() do.
package com.airbnb.mvrx

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

abstract class MvRxDelegateProvider<T, VM : BaseMvRxViewModel<*>> {
    abstract operator fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM>
}

object MvRxViewModelDelegateFactory {
    @Suppress("UNUSED_PARAMETER")
    fun <S : MvRxState, T : Fragment, VM : BaseMvRxViewModel<S>> createLazyViewModel(
        fragment: T,
        viewModelProperty: KProperty<*>,
        viewModelClass: KClass<VM>,
        keyFactory: () -> String,
        stateClass: KClass<S>,
        existingViewModel: Boolean,
        viewModelProvider: (stateFactory: MvRxStateFactory<VM, S>) -> VM
    ): Lazy<VM> = lifecycleAwareLazy(fragment) {
        viewModelProvider(MvRxDefaultStateFactory.create()).apply {
            if (fragment is MvRxView) subscribe(fragment, subscriber = { fragment.postInvalidate() })
        }
    }
}

val MvRx.viewModelDelegateFactory: MvRxViewModelDelegateFactory
    get() = MvRxViewModelDelegateFactory
