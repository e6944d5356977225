/*
 * Supplies a ProductState view model scoped to the host activity rather than to the fragment:
 * given a state factory, it asks MvRxViewModelProvider for an instance of viewModelClass, using
 * the key from keyFactory and the fragment's arguments.
 */
package com.elsatia.calligraphy.module.mall.fragment

import androidx.fragment.app.Fragment

import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.elsatia.calligraphy.module.mall.viewmodel.ProductState

import kotlin.reflect.KClass

class SkuSelectDialogFragmentSpecialInlinedActivityViewModelClosure2<VM : BaseMvRxViewModel<ProductState>>(private val fragment: Fragment,
                                   private val viewModelClass: KClass<VM>,
                                   private val keyFactory: () -> String) : (MvRxStateFactory<VM, ProductState>) -> VM {
    override fun invoke(stateFactory: MvRxStateFactory<VM, ProductState>): VM {
        // requireActivity throws if the fragment is not attached, so this may only be invoked
        // while attached; keyFactory is called anew on each invocation.
        return MvRxViewModelProvider.get(
                viewModelClass.java,
                ProductState::class.java,
                ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider()),
                keyFactory.invoke(),
                initialStateFactory = stateFactory)
    }
}
