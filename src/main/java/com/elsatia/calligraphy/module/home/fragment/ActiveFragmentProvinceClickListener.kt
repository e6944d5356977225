/*
 * Handles a click on a province row: records the chosen province id in the fragment's view model,
 * then closes the pop window.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.elsatia.calligraphy.module.home.adapter.item.ProvinceItem
import com.elsatia.calligraphy.module.home.adapter.item.ProvinceItemModel_
import com.elsatia.calligraphy.module.home.model.bean.Province

/**
 * @Description 省份点击事件
 */
internal class ActiveFragmentProvinceClickListener(
  val province: Province,
  val builder: ActiveFragmentInitPopViewClosure2,
  val controller: EpoxyController
) : OnModelClickListener<ProvinceItemModel_, ProvinceItem> {

  override fun onClick(
    model: ProvinceItemModel_,
    parentView: ProvinceItem,
    clickedView: View,
    position: Int
  ) {

    // Reaches the fragment through the closure that built the row; the id comes from the clicked
    // model's data.
    builder.fragment.viewModel.setProvinceSelectStatus(model.data().id)

    builder.fragment.popWindow.dismiss()
  }
}
