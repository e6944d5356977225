/*
 * Supplies a lazy view model delegate for an ActiveFragment property, handing MvRx the class,
 * state class, key and creating function so the view model is built on first access.
 */
package com.elsatia.calligraphy.module.home.fragment

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.MvRxDelegateProvider
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.viewModelDelegateFactory
import com.elsatia.calligraphy.module.home.viewmodel.ActiveState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Provides the lazy view model delegate for [ActiveFragment].
 */
class ActiveFragmentSpecialInlinedFragmentViewModelClosure2<VM : BaseMvRxViewModel<ActiveState>>(
  private val viewModelClass: KClass<VM>,
  private val existingViewModel: Boolean,
  private val viewModelProvider: Function1<MvRxStateFactory<VM, ActiveState>, VM>,
  private val viewModelClassInlined: KClass<VM>
) : MvRxDelegateProvider<ActiveFragment, VM>() {

  override operator fun provideDelegate(
    thisRef: ActiveFragment,
    property: KProperty<*>
  ): Lazy<VM> {
    // Kotlin calls this when the property is declared with by; the key lambda defers reading the
    // class name, and existingViewModel passes through unchanged.
    return MvRx.viewModelDelegateFactory.createLazyViewModel(
      thisRef,
      property,
      viewModelClass,
      { viewModelClassInlined.java.name },
      ActiveState::class,
      existingViewModel,
      viewModelProvider
    )
  }
}
