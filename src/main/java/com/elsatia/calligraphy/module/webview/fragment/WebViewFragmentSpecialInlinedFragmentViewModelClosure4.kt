/*
 * Supplies the lazy delegate behind a WebViewFragment view-model property. When the property is
 * bound, provideDelegate passes the fragment, the property, the view-model class, CommonState and
 * the provider lambda to MvRx's view-model delegate factory, which returns the Lazy that yields
 * the view model.
 */
package com.elsatia.calligraphy.module.webview.fragment

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.MvRxDelegateProvider
import com.airbnb.mvrx.MvRxStateFactory
import com.airbnb.mvrx.viewModelDelegateFactory
import com.elsatia.calligraphy.module.home.model.bean.CommonState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class WebViewFragmentSpecialInlinedFragmentViewModelClosure4<VM : BaseMvRxViewModel<CommonState>>(
    private val viewModelClass: KClass<VM>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (MvRxStateFactory<VM, CommonState>) -> VM,
    private val viewModelClassInlined: KClass<VM>
) : MvRxDelegateProvider<WebViewFragment, VM>() {

    override fun provideDelegate(
        thisRef: WebViewFragment,
        property: KProperty<*>
    ): Lazy<VM> {
        // The key handed to the factory is the fully qualified Java class name of
        // viewModelClassInlined, computed only when the factory invokes that lambda.
        return MvRx.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            { viewModelClassInlined.java.name },
            CommonState::class,
            existingViewModel,
            viewModelProvider
        )
    }
}
