/*
 * Fills an Epoxy controller with one model per province in ActiveState, for the province pop list.
 */
package com.elsatia.calligraphy.module.home.fragment

import com.airbnb.epoxy.EpoxyController
import com.elsatia.calligraphy.module.home.adapter.item.ProvinceItemModel_
import com.elsatia.calligraphy.module.home.viewmodel.ActiveState

/**
 * @Description  省份数据
 */
internal class ActiveFragmentInitPopViewClosure2(val fragment: ActiveFragment) :
  Function2<EpoxyController, ActiveState, Unit> {

  override operator fun invoke(controller: EpoxyController, state: ActiveState): Unit = with(controller) {
    // Passing this closure lets the listener reach the fragment's view model and pop window; an
    // empty list adds nothing.
    state.provinces.forEach { data ->
      ProvinceItemModel_()
        .id(data.id)
        .data(data)
        .clickListener(
          ActiveFragmentProvinceClickListener(data, this@ActiveFragmentInitPopViewClosure2, controller)
        )
        .addTo(controller)
    }
  }
}
