/*
 * Reducer that returns a copy of the address state whose current tab is the given index.
 */
package com.elsatia.calligraphy.module.mall.viewmodel

internal class AddressViewModelSetCurrentTabClosure(private val index: Int) : Function1<AddressState, AddressState> {
    override fun invoke(addressState: AddressState): AddressState {
        return addressState.copy(currentTab = index)
    }
}
