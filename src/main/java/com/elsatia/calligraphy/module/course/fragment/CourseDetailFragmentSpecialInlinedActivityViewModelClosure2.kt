/*
 * Factory function that gets the course view model from the activity's store, so every fragment of
 * that activity that asks with the same key receives one shared instance.
 */
package com.elsatia.calligraphy.module.course.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.MvRxViewModelProvider
import com.elsatia.calligraphy.module.course.model.bean.CourseState
import kotlin.reflect.KClass

/** Creates the activity-scoped course view model, keyed by [keyFactory]. */
class CourseDetailFragmentSpecialInlinedActivityViewModelClosure2<T : BaseMvRxViewModel<CourseState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out T>,
    private val keyFactory: () -> String
) : Function1<MvRxStateFactory<T, CourseState>, T> {
    override operator fun invoke(stateFactory: MvRxStateFactory<T, CourseState>): T {
        // requireActivity throws when the fragment is not attached, so invoke must run only after
        // attachment.
        val viewModelContext = ActivityViewModelContext(
            fragment.requireActivity(),
            fragment._fragmentArgsProvider()
        )

        val coursckey = keyFactory()
        // False asks the provider to create the view model from stateFactory when none is stored
        // under the key yet.
        return MvRxViewModelProvider.get(viewModelClass.java, CourseState::class.java, viewModelContext, coursckey, false, stateFactory)
    }
}
