/*
 * Builds a FragmentViewModelContext from the fragment's activity, its arguments and the fragment
 * itself. It then asks MvRxViewModelProvider for a ConfirmOrderState view model of viewModelClass,
 * passing the given state factory for the initial state. All three fields are set only by the
 * constructor. invoke may be called more than once. Because requireActivity throws when the
 * fragment has no activity, invoke must run while the fragment is attached.
 */
package com.elsatia.calligraphy.module.mall.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.elsatia.calligraphy.module.mall.viewmodel.ConfirmOrderState
import kotlin.reflect.KClass

/**
 * Creates the fragment-scoped view model for [ConfirmOrderState], keyed by the view model class name.
 */
class OrderDetailFragmentSpecialInlinedFragmentViewModelClosure3<VM : BaseMvRxViewModel<ConfirmOrderState>> : Function1<MvRxStateFactory<VM, ConfirmOrderState>, VM> {
    private val fragment: Fragment

    private val viewModelClass: KClass<VM>

    /**
     * Only this class's Java name is used, as the lookup key. It can differ from viewModelClass,
     * which decides the type that is created.
     */
    private val inlinedViewModelClass: KClass<*>
    override fun invoke(stateFactory: MvRxStateFactory<VM, ConfirmOrderState>): VM {
        var viewModelContext = FragmentViewModelContext(fragment.requireActivity(),
                fragment._fragmentArgsProvider(),
                fragment)
        // For example, an inlined class com.example.FooViewModel gives the key
        // "com.example.FooViewModel".
        val viewModelKey = inlinedViewModelClass.java.name

        return MvRxViewModelProvider.get(
                viewModelClass = viewModelClass.java,
                stateClass = ConfirmOrderState::class.java,
                viewModelContext = viewModelContext,
                key = viewModelKey,
                initialStateFactory = stateFactory)
    }


    constructor(fragment: Fragment, viewModelClass: KClass<VM>, inlinedViewModelClass: KClass<*>){
        this.fragment = fragment
        this.viewModelClass = viewModelClass
        this.inlinedViewModelClass = inlinedViewModelClass
    }
}
