/*
 * Resolves a fragment-scoped MvRx view model holding CommonState on demand: the caller supplies a
 * state factory, and the view-model context is built from the fragment's activity, its arguments
 * and the fragment itself.
 */
package com.elsatia.calligraphy.module.imitate.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.elsatia.calligraphy.module.home.model.bean.CommonState
import kotlin.reflect.KClass

class VideoFragmentSpecialInlinedFragmentViewModelClosure3(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<CommonState>>,
    private val inlinedViewModelClass: KClass<out BaseMvRxViewModel<CommonState>>
) :
    (MvRxStateFactory<BaseMvRxViewModel<CommonState>, CommonState>) -> BaseMvRxViewModel<CommonState> {

    /**
     * requireActivity throws unless the fragment is attached, so call this only after attachment;
     * the inlined class name is the lookup key, and false is passed as the existing-view-model
     * flag, so a new instance may be created when none is stored.
     */
    override fun invoke(stateFactory: MvRxStateFactory<BaseMvRxViewModel<CommonState>, CommonState>): BaseMvRxViewModel<CommonState> =
        MvRxViewModelProvider.get(
            viewModelClass.java,
            CommonState::class.java,
            FragmentViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider(),
                fragment
            ),
            inlinedViewModelClass.java.name,
            false,
            stateFactory
        )
}
