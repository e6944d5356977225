/*
 * Gets the CharSetState view model from MvRxViewModelProvider, scoped to the fragment's activity
 * and given the fragment's arguments, so fragments in that activity that use the same key share
 * one instance. Passing false lets the provider create the view model from stateFactory, and
 * requireActivity throws if the fragment is detached.
 */
package com.elsatia.calligraphy.module.charset.fragment

import androidx.fragment.app.Fragment

import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.elsatia.calligraphy.module.charset.model.bean.CharSetState

import kotlin.reflect.KClass

class CharsetFragmentSpecialInlinedActivityViewModelClosure2<VM : BaseMvRxViewModel<CharSetState>>(private val fragment: Fragment, private val viewModelClass: KClass<VM>, private val keyFactory: () -> String) : (MvRxStateFactory<VM, CharSetState>) -> VM {
    override fun invoke(stateFactory: MvRxStateFactory<VM, CharSetState>): VM {
        return MvRxViewModelProvider.get(viewModelClass.java, CharSetState::class.java,
            ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider()),
            keyFactory(), false, stateFactory)
    }
}
