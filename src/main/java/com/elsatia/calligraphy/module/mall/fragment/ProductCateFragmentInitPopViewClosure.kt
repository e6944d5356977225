/*
 * Fills an Epoxy controller with one ProductCateItemModel_ per category in the state. Clicking a
 * row passes that category's id to the fragment's view model as the selection, then dismisses the
 * fragment's pop-up window.
 */
package com.elsatia.calligraphy.module.mall.fragment

import com.airbnb.epoxy.EpoxyController
import com.elsatia.calligraphy.module.mall.adapter.item.ProductCateItemModel_
import com.elsatia.calligraphy.module.mall.viewmodel.ProductCateState

internal class ProductCateFragmentInitPopViewClosure(
  private val fragment: ProductCateFragment
) : Function2<EpoxyController, ProductCateState, Unit> {

  override operator fun invoke(controller: EpoxyController, state: ProductCateState) {
    state.productCateBeans.forEach { bean ->
      ProductCateItemModel_()
        .id(bean.id)
        .data(bean)
        .clickListener { model, parentView, clickedView, position ->
          fragment.viewModel.setProductCateSelectStatus(model.data().id)
          fragment.popWindow.dismiss()
        }
        .addTo(controller)
    }
  }
}
