/*
 * Delegate provider that returns a Lazy for the fragment-scoped collect view model, built by the
 * MvRx delegate factory. Unlike the course provider it takes no key factory: the key always comes
 * from viewModelClassInlined, so two delegates built with the same class resolve to the same
 * stored instance.
 */
package com.elsatia.calligraphy.module.course.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.MvRxDelegateProvider
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.viewModelDelegateFactory
import com.elsatia.calligraphy.module.home.model.bean.CollectState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/** Supplies the lazy delegate for the fragment-scoped collect view model. */
class CourseDetailFragmentSpecialInlinedFragmentViewModelClosure2<F, T : BaseMvRxViewModel<CollectState>>(
        private val viewModelClass: KClass<T>,
        private val existingViewModel: Boolean,
        private val viewModelProvider: (MvRxStateFactory<T, CollectState>) -> T,
        private val viewModelClassInlined: KClass<*>) : MvRxDelegateProvider<F, T>() where F : Fragment, F : MvRxView {
                /**
                 * existingViewModel is forwarded unchanged and tells the factory whether the view
                 * model must already exist; the key lambda runs only when the factory needs the
                 * key.
                 */
                override operator fun provideDelegate(
                        thisRef: F,
                        property: KProperty<*>
                ): Lazy<T> =
                        MvRx.viewModelDelegateFactory.createLazyViewModel(
                                thisRef, property,
                                        viewModelClass,
                                        { viewModelClassInlined.java.name },
                                        CollectState::class, existingViewModel, viewModelProvider)
        }
