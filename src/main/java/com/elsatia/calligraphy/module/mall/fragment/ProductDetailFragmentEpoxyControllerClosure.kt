/*
 * Builds the product detail list for an EpoxyController from a ProductState. Once a detail bean is
 * present, it adds four models in a fixed order: images, description, SKU row and web view. Each
 * model id is a prefix plus the bean id, so a different product gets different ids. The SKU row's
 * click handler and the web view model both use the fragment passed in at construction.
 */
package com.elsatia.calligraphy.module.mall.fragment

import com.airbnb.epoxy.EpoxyController
import com.elsatia.calligraphy.module.mall.adapter.item.ProductDetailDescItemModel_
import com.elsatia.calligraphy.module.mall.adapter.item.ProductDetailSkuItemModel_
import com.elsatia.calligraphy.module.mall.adapter.item.ProductImgsItemModel_
import com.elsatia.calligraphy.module.mall.adapter.item.ProductWebViewItemModel_
import com.elsatia.calligraphy.module.mall.viewmodel.ProductState

internal class ProductDetailFragmentEpoxyControllerClosure(
        private val fragment: ProductDetailFragment
) : Function2<EpoxyController, @ParameterName(name = "state") ProductState, Unit> {
    override fun invoke(controller: EpoxyController, state: ProductState) {

        // With no bean yet, the controller gets no models, so the list stays empty until the
        // detail loads.
        if (state.productDetailBean == null) {
            return
        }
        ProductImgsItemModel_()
                .id("productImgsItem${state.productDetailBean.id}")
                .data(state.productDetailBean)
                .addTo(controller)
        ProductDetailDescItemModel_()
                .id("productDetailDesc${state.productDetailBean.id}")
                .data(state.productDetailBean)
                .addTo(controller)
        ProductDetailSkuItemModel_()
                .id("productDetailSku${state.productDetailBean.id}")
                .data(state.productDetailBean)
                .clickListener { _, _, _, _ ->
                    fragment.showSkuSelect()
                }
                .addTo(controller)
        ProductWebViewItemModel_()
                .id("productWebViewItem${state.productDetailBean.id}")
                .fragment(fragment)
                .productBean(state.productDetailBean)
                .addTo(controller)
    }
}
