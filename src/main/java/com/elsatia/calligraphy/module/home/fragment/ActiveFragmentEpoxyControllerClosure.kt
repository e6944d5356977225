/*
 * Fills an Epoxy controller with one model per activity in ActiveState, each wired to a listener
 * that opens its detail screen.
 */
package com.elsatia.calligraphy.module.home.fragment

import com.airbnb.epoxy.EpoxyController
import com.elsatia.calligraphy.module.home.adapter.item.ActivityItemModel_
import com.elsatia.calligraphy.module.home.viewmodel.ActiveState

/**
 * @Description Epoxy 数据
 */
internal class ActiveFragmentEpoxyControllerClosure(val fragment: ActiveFragment) :
  Function2<EpoxyController, ActiveState, Unit> {

  override operator fun invoke(controller: EpoxyController, state: ActiveState): Unit = with(controller) {
    // An empty list adds nothing; each model's id is the activity id, which Epoxy uses to diff
    // rows.
    state.actives.forEach { data->
      ActivityItemModel_()
          .id(data.id)
          .data(data)
          .clickListener(ActiveFragmentEpoxyClickListener(data,this@ActiveFragmentEpoxyControllerClosure,controller))
          .addTo(controller)
    }
  }
}
