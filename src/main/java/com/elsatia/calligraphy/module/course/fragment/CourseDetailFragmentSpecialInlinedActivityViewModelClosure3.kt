/*
 * Delegate provider for Kotlin's by syntax: provideDelegate runs when the fragment property is
 * bound and returns a Lazy built by the MvRx delegate factory for the activity-scoped course view
 * model. The key factory, existingViewModel flag and viewModelProvider are only stored here and
 * forwarded, so none of them does work while this object is constructed.
 */
package com.elsatia.calligraphy.module.course.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.MvRxDelegateProvider
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.viewModelDelegateFactory
import com.elsatia.calligraphy.module.course.model.bean.CourseState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/** Supplies the lazy delegate for the activity-scoped course view model. */
class CourseDetailFragmentSpecialInlinedActivityViewModelClosure3<F, T : BaseMvRxViewModel<CourseState>>(
        private val viewModelClass: KClass<T>,
        private val keyFactory: () -> String,
        private val existingViewModel: Boolean,
        private val viewModelProvider: (MvRxStateFactory<T, CourseState>) -> T
        ) : MvRxDelegateProvider<F, T>() where F : Fragment, F : MvRxView {
                /**
                 * keyFactory is wrapped in a new lambda, so it is called only when the delegate
                 * factory asks for the key, not while the delegate is being created.
                 */
                override operator fun provideDelegate(
                        thisRef: F,
                        property: KProperty<*>
                ): Lazy<T> =
                        MvRx.viewModelDelegateFactory.createLazyViewModel(
                                thisRef, property,
                                        viewModelClass,
                                        { keyFactory() },
                                        CourseState::class, existingViewModel, viewModelProvider)
        }
