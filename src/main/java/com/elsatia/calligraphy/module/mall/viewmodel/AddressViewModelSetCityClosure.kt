/*
 * Reducer that returns a copy of the address state with the city set to the given one.
 */
package com.elsatia.calligraphy.module.mall.viewmodel

import com.elsatia.calligraphy.module.mall.model.bean.ProvinceCityCountyBean

internal class AddressViewModelSetCityClosure(val city: ProvinceCityCountyBean?) : Function1<AddressState, AddressState> {
    override fun invoke(addressState: AddressState): AddressState {
        // A null city clears it.
        return addressState.copy(city = city)
    }
}
