/*
 * Given a state factory, fetches or creates the fragment's ProductCateState view model through
 * MvRxViewModelProvider. The context is built from the fragment's activity, its arguments and the
 * fragment itself, and the name of viewModelClassInlined serves as the key.
 */
package com.elsatia.calligraphy.module.mall.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.elsatia.calligraphy.module.mall.viewmodel.ProductCateState
import kotlin.jvm.functions.Function1
import kotlin.reflect.KClass

internal class ProductCateFragmentSpecialInlinedFragmentViewModelClosure<VM : BaseMvRxViewModel<ProductCateState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val viewModelClassInlined: KClass<VM>
) : Function1<MvRxStateFactory<VM, ProductCateState>, VM> {
    override operator fun invoke(stateFactory: MvRxStateFactory<VM, ProductCateState>): VM {
      // requireActivity throws if the fragment is not attached, so this may run only once the
      // fragment has an activity. The false argument is the existing-view-model flag.
      return MvRxViewModelProvider.get(viewModelClass.java, ProductCateState::class.java, FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment), viewModelClassInlined.java.name, false, stateFactory)
    }
}
