package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.module.mall.model.bean.ProvinceCityCountyBean
import com.elsatia.calligraphy.module.mall.viewmodel.AddressState
import kotlin.reflect.KProperty1

/** Property reference to [AddressState.county]. */
internal object AddressSelectDialogFragmentInitSubscribeClosure3 : KProperty1<AddressState, ProvinceCityCountyBean?> by AddressState::county
