/*
 * Provider function that fetches or creates a view model with CommonState state, scoped to a
 * fragment. Its type matches the viewModelProvider parameter of
 * ImitateVideoDetailFragmentSpecialInlinedFragmentViewModelClosure4.
 */
package com.elsatia.calligraphy.module.imitate.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.MvRxViewModelProvider
import com.elsatia.calligraphy.module.home.model.bean.CommonState
import kotlin.reflect.KClass

class ImitateVideoDetailFragmentSpecialInlinedFragmentViewModelClosure3<V : BaseMvRxViewModel<CommonState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out V>,
    private val inlinedViewModelClass: KClass<*>
) : (MvRxStateFactory<V, CommonState>) -> V {
    override fun invoke(stateFactory: MvRxStateFactory<V, CommonState>): V {
        // The context pairs the host activity with the fragment and its arguments; requireActivity
        // throws IllegalStateException if the fragment is not attached.
        val activityViewModelContext = FragmentViewModelContext(
            fragment.requireActivity(),
            fragment._fragmentArgsProvider(),
            fragment
        )
        // The inlined class name is the store key, and stateFactory supplies the initial state for
        // a newly created view model.
        return MvRxViewModelProvider.get(
            viewModelClass.java,
            CommonState::class.java,
            activityViewModelContext,
            inlinedViewModelClass.java.name,
            initialStateFactory = stateFactory
        )
    }
}
