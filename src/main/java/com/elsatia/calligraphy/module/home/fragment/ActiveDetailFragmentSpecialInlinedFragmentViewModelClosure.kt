/*
 * Function object that gets the fragment-scoped MvRx view model for ActiveState from
 * MvRxViewModelProvider. The context is built from the host activity, the fragment's arguments and
 * the fragment, the key is the name of inlinedViewModelClass, and stateFactory supplies the
 * initial state.
 */
package com.elsatia.calligraphy.module.home.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.elsatia.calligraphy.module.home.viewmodel.ActiveState
import kotlin.reflect.KClass

class ActiveDetailFragmentSpecialInlinedFragmentViewModelClosure<VM : BaseMvRxViewModel<ActiveState>>(private val fragment: Fragment, private val viewModelClass: KClass<VM>, private val inlinedViewModelClass: KClass<VM>) : (MvRxStateFactory<VM, ActiveState>) -> VM {
    /**
     * requireActivity throws if the fragment is not attached, so invoke can only succeed once the
     * fragment has an activity.
     */
    override fun invoke(stateFactory: MvRxStateFactory<VM, ActiveState>): VM = MvRxViewModelProvider.get(viewModelClass.java, ActiveState::class.java, FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment), inlinedViewModelClass.java.name, initialStateFactory = stateFactory)
}
