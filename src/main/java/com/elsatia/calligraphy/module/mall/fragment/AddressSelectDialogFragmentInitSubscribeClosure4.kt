package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.module.mall.viewmodel.AddressState
import kotlin.reflect.KProperty1

/** Property reference to [AddressState.currentTab]. */
internal object AddressSelectDialogFragmentInitSubscribeClosure4 : KProperty1<AddressState, Int> by AddressState::currentTab
