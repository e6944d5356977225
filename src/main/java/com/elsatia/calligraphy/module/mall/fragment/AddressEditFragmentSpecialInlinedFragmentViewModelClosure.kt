/*
 * Acts as the provider function for an AddressState view model scoped to one fragment: invoke
 * packs the fragment's activity, arguments and the fragment itself into a
 * FragmentViewModelContext, then asks MvRxViewModelProvider for the instance, handing over the
 * state factory used to build the initial state.
 */
package com.elsatia.calligraphy.module.mall.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.elsatia.calligraphy.module.mall.viewmodel.AddressState
import kotlin.reflect.KClass

/**
 * Creates and stores a ViewModel for the given viewModelClass in the Fragment.
 * The ViewModel is keyed by the class name of viewModelClassInlined.
 */
class AddressEditFragmentSpecialInlinedFragmentViewModelClosure<VM : BaseMvRxViewModel<AddressState>>(
        private val fragment: Fragment,
        private val viewModelClass: KClass<VM>,
        private val viewModelClassInlined: KClass<VM>
) : (MvRxStateFactory<VM, AddressState>) -> VM {
    override fun invoke(stateFactory: MvRxStateFactory<VM, AddressState>): VM {
        // requireActivity throws if the fragment is not attached to an activity, so invoke must
        // only run after attachment.
        val viewModelContext = FragmentViewModelContext(
                activity = fragment.requireActivity(),
                args = fragment._fragmentArgsProvider(),
                fragment = fragment
        )

        // The key comes from viewModelClassInlined while the instance type comes from
        // viewModelClass, so the two classes may differ.
        return MvRxViewModelProvider.get(
                viewModelClass = viewModelClass.java,
                stateClass = AddressState::class.java,
                viewModelContext = viewModelContext,
                key = viewModelClassInlined.java.name,
                initialStateFactory = stateFactory)
    }
}
