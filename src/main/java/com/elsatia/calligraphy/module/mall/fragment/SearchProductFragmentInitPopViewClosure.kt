/*
 * Fills the sort popup's Epoxy controller with one item per sort option in the SearchState.
 * Tapping an option passes that option's id to the fragment's view model to select it, then
 * dismisses the popup window.
 */
package com.elsatia.calligraphy.module.mall.fragment

import com.airbnb.epoxy.EpoxyController
import com.elsatia.calligraphy.module.mall.adapter.item.ProductSearchSortItemModel_
import com.elsatia.calligraphy.module.mall.viewmodel.SearchState

internal class SearchProductFragmentInitPopViewClosure(private val fragment: SearchProductFragment) :
    Function2<EpoxyController, @kotlin.ParameterName(name = "data") SearchState, Unit> {
    override fun invoke(controller: EpoxyController, state: SearchState) {
        // Each model id is built from the option's id, so id 3 gives "productSearchSortItem3".
        state.productSearchSortBeans.forEach { productSearchSortBean ->
            ProductSearchSortItemModel_()
                .id("productSearchSortItem${productSearchSortBean.id}")
                .data(productSearchSortBean)
                .clickListener { model, _, _, _ ->
                    fragment.viewModel.setProductSortSelectStatus(model.data().id)
                    fragment.popWindow.dismiss()
                }
                .addTo(controller)

        }
    }
}
