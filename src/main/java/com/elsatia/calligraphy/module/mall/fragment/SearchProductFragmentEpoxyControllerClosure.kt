/*
 * Renders search results: for each product in the SearchState it adds one product item model to
 * the Epoxy controller. Clicking an item opens the product detail screen for that item's product
 * id, using the owning fragment's context.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.elsatia.calligraphy.module.mall.activity.ProductDetailActivity
import com.elsatia.calligraphy.module.mall.adapter.item.ProductItemModel_
import com.elsatia.calligraphy.module.mall.viewmodel.SearchState

internal class SearchProductFragmentEpoxyControllerClosure(private val fragment: SearchProductFragment) :
    Function2<EpoxyController, @kotlin.ParameterName(name = "data") SearchState, Unit> {
    override fun invoke(controller: EpoxyController, data: SearchState) {
        if (data.products.isEmpty()) return
        // Each model id comes from the product id, so id 42 gives "product42". The index passed
        // along is the item's position in the products list.
        data.products.forEachIndexed { index, productBean ->
            ProductItemModel_()
                .id("product${productBean.id}")
                .clickListener { model, _, _, _ ->
                    val context: Context = fragment.context!!
                    // The id is read from the clicked model's bound data, not from the loop
                    // variable. Because of the non-null assertion, the click throws if the
                    // fragment has no context at that moment.
                    ProductDetailActivity.toProductDetailActivity(context, model.data().id.toString())
                }
                .data(productBean)
                .index(index)
                .addTo(controller)
        }
    }
}
