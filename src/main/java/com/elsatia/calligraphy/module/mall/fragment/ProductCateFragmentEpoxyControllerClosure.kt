/*
 * Turns a ProductCateState into Epoxy rows by adding one ProductItemModel_ per product, keyed by
 * product id and carrying its list position. Clicking a row opens the product detail screen with
 * that product's id, using the fragment's context.
 */
package com.elsatia.calligraphy.module.mall.fragment

import com.airbnb.epoxy.EpoxyController
import com.elsatia.calligraphy.module.mall.activity.ProductDetailActivity
import com.elsatia.calligraphy.module.mall.adapter.item.ProductItemModel_
import com.elsatia.calligraphy.module.mall.viewmodel.ProductCateState

internal class ProductCateFragmentEpoxyControllerClosure(
  private val fragment: ProductCateFragment
) : Function2<EpoxyController, ProductCateState, Unit> {

  override operator fun invoke(controller: EpoxyController, state: ProductCateState) {
    // If there are no products, no models are added and it returns at once.
    state.products.ifEmpty {
       return
    }
    state.products.forEachIndexed { i, bean ->
      ProductItemModel_()
        .id("product${bean.id}")
        .clickListener { model, parentView, clickedView, position ->
          ProductDetailActivity.toProductDetailActivity(fragment.context!!,model.data().id.toString())
        }
        .data(bean)
        .index(i)
        .addTo(controller)
    }
  }
}
