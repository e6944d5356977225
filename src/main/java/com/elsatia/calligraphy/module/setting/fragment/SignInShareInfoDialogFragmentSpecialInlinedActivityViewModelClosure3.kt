/*
 * Provides the view model delegate for a fragment that is also an MvRxView. It hands its class,
 * key factory, existing-model flag and provider to MvRx's global delegate factory, which returns a
 * Lazy. The view model's state type is fixed to UserState, so only view models over UserState can
 * be created this way.
 */
package com.elsatia.calligraphy.module.setting.fragment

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

class SignInShareInfoDialogFragmentSpecialInlinedActivityViewModelClosure3<T, VM : BaseMvRxViewModel<UserState>>(
    private val viewModelClass: KClass<VM>,
    private val keyFactory: () -> String,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (stateFactory: MvRxStateFactory<VM, UserState>) -> VM
) : MvRxDelegateProvider<T, VM>() where T : Fragment, T : MvRxView {
    override fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> {
        // Wrapping keyFactory in a new lambda delays calling it until the delegate factory asks
        // for the key. The property and the owning fragment are passed through unchanged.
        return MvRx.viewModelDelegateFactory.createLazyViewModel(
            thisRef, property, viewModelClass, { keyFactory() },
            UserState::class, existingViewModel, viewModelProvider
        )
    }
}
