/*
 * Factory function that gets the common view model from the fragment's own store, scoping it to
 * that fragment instead of the activity.
 */
package com.elsatia.calligraphy.module.course.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.MvRxViewModelProvider
import com.elsatia.calligraphy.module.home.model.bean.CommonState
import kotlin.reflect.KClass

/** Creates the fragment-scoped common view model, keyed by its class name. */
class CourseDetailFragmentSpecialInlinedFragmentViewModelClosure3<T : BaseMvRxViewModel<CommonState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out T>,
    private val viewModelClassInlined: KClass<*>
) : Function1<MvRxStateFactory<T, CommonState>, T> {
    override operator fun invoke(stateFactory: MvRxStateFactory<T, CommonState>): T {
        // Building the context calls requireActivity, which throws when the fragment is detached,
        // so call this only after attachment.
        val viewModelContext = FragmentViewModelContext(
            fragment.requireActivity(),
            fragment._fragmentArgsProvider(),
            fragment
        )
        val commonkey = viewModelClassInlined.java.name
        // With the class-name key and false for an existing view model, the provider returns the
        // instance stored under that key or creates one from stateFactory.
        return MvRxViewModelProvider.get(viewModelClass.java, CommonState::class.java, viewModelContext, commonkey, false, stateFactory)
    }
}
