/*
 * Renders one tab of a three-step province, city and county picker into an Epoxy controller,
 * choosing the list by state.currentTab. Clicking a province or city stores it on the fragment's
 * view model, requests the next level's list and moves to the next tab. Clicking the item that is
 * already selected does nothing. Picking a county passes the joined names to the fragment's
 * callback and closes the dialog. Each click lambda captures the state from this build, so its
 * comparisons use the selection as it was when the list was drawn.
 */
package com.elsatia.calligraphy.module.mall.fragment

import com.airbnb.epoxy.EpoxyController
import com.elsatia.calligraphy.module.mall.adapter.item.ProvinceCityCountyItemModel_
import com.elsatia.calligraphy.module.mall.viewmodel.AddressState

/**
 * Builds the province, city or county list for the current tab.
 */
internal class AddressSelectDialogFragmentEpoxyControllerClosure3(private val fragment: AddressSelectDialogFragment) :
    (EpoxyController, AddressState) -> Unit {

    override fun invoke(controller: EpoxyController, state: AddressState) {
        // A currentTab other than 0, 1 or 2 adds no models, so the list is left empty.
        when (state.currentTab) {
            0 -> {
                // Ids are built from the position, so the third province gets
                // "provinceCityCountyItem-province2".
                state.provinceList.forEachIndexed { index, provinceCityCountyBean ->
                    ProvinceCityCountyItemModel_()
                        .id("provinceCityCountyItem-province$index")
                        .data(provinceCityCountyBean)
                        .index(index)
                        .clickListener { model, _, _, _ ->
                            if (state.province == null) {
                                // The !! throws if the clicked bean has no province_id.
                                fragment.viewModel.getCityList(model.data().province_id!!)
                                fragment.viewModel.setProvince(model.data())
                                fragment.viewModel.setCurrentTab(1)
                            } else if (state.province!!.province_id != model.data().province_id) {
                                // Switching to a different province clears city and county, so
                                // lower levels from the old province are not kept with the new
                                // one.
                                fragment.viewModel.setProvince(model.data())
                                fragment.viewModel.setCity(null)
                                fragment.viewModel.setCounty(null)
                                fragment.viewModel.getCityList(model.data().province_id!!)
                                fragment.viewModel.setCurrentTab(1)
                            }
                        }
                        .addTo(controller)
                }
            }
            1 -> {
                state.cityList.forEachIndexed { index, provinceCityCountyBean ->
                    ProvinceCityCountyItemModel_()
                        .id("provinceCityCountyItem-city$index")
                        .data(provinceCityCountyBean)
                        .index(index)
                        .clickListener { model, _, _, _ ->
                            if (state.city == null) {
                                // The !! throws if the clicked bean has no city_id.
                                fragment.viewModel.getCountyList(model.data().city_id!!)
                                fragment.viewModel.setCity(model.data())
                                fragment.viewModel.setCurrentTab(2)
                            } else if (state.city!!.city_id != model.data().city_id) {
                                // Switching city clears only the county, because the province is
                                // unchanged.
                                fragment.viewModel.setCity(model.data())
                                fragment.viewModel.setCounty(null)
                                // A null city_id skips the county request here, but the tab still
                                // moves to 2.
                                model.data().city_id?.let { fragment.viewModel.getCountyList(it) }
                                fragment.viewModel.setCurrentTab(2)
                            }
                        }
                        .addTo(controller)
                }
            }
            2 -> {
                // The county tab always ends the selection, so these models have no next level to
                // load.
                state.countyList.forEachIndexed { index, provinceCityCountyBean ->
                    ProvinceCityCountyItemModel_()
                        .id("provinceCityCountyItem-county$index")
                        .data(provinceCityCountyBean)
                        .index(index)
                        .clickListener { model, _, _, _ ->
                            fragment.callBack?.invoke("${state.province?.name}|${state.city?.name}|${model.data().name}")
                            // If callBack is null, the dialog is only dismissed. A null province
                            // or city name appears as "null" in the string, for example
                            // "null|null|X".
                            fragment.dismiss()
                        }
                        .addTo(controller)
                }
            }
        }
    }
}
