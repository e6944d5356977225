/*
 * Creates or fetches the ActiveState view model scoped to a fragment through MvRx's provider, with
 * the fragment's activity, its arguments and the fragment itself as context.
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

/**
 * Creates the fragment-scoped view model for [ActiveState].
 */
class ActiveFragmentSpecialInlinedFragmentViewModelClosure<VM : BaseMvRxViewModel<ActiveState>>(
  private val fragment: Fragment,
  private val viewModelClass: KClass<VM>,
  private val viewModelClassInlined: KClass<VM>
) : Function1<MvRxStateFactory<VM, ActiveState>, VM> {

  override operator fun invoke(stateFactory: MvRxStateFactory<VM, ActiveState>): VM {
    // requireActivity throws when the fragment is unattached, so call this only after attachment;
    // the key is the class name, so every request for that class here uses the same key.
    val viewModel =
      MvRxViewModelProvider.get(
        viewModelClass = viewModelClass.java,
        stateClass = ActiveState::class.java,
        viewModelContext = FragmentViewModelContext(
          activity = fragment.requireActivity(),
          args = fragment._fragmentArgsProvider(),
          fragment = fragment
        ),
        key = viewModelClassInlined.java.name,
        initialStateFactory = stateFactory
      )

    return viewModel
  }
}
