/*
 * Reducer that returns a copy of the address state with the given province.
 */
package com.elsatia.calligraphy.module.mall.viewmodel

import com.elsatia.calligraphy.module.mall.model.bean.ProvinceCityCountyBean

/**
 * The province parameter is non-null, so this reducer can set a province but never clear it.
 */
internal class AddressViewModelSetProvinceClosure(private val province: ProvinceCityCountyBean) : Function1<AddressState, AddressState> {
    override fun invoke(addressState: AddressState): AddressState {
        return addressState.copy(province = province)
    }
}
