/*
 * Provides one builder-style extension on EpoxyController per item model type, so model-building
 * code can write a call with a block instead of constructing and adding a model by hand. Every
 * function takes the same path: create a new generated model, run the caller's initializer block
 * on it through its builder interface, then add it to the receiving controller. The functions
 * share no state; the only order that matters is the order of calls, which becomes the order of
 * the rows.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import com.airbnb.epoxy.EpoxyController

/**
 * Must be called while the controller is building its models, since addTo is rejected at other
 * times; the initializer has to set an id, because Epoxy refuses to add a model that still has its
 * default id.
 */
inline fun EpoxyController.confirmOrderCountItem(modelInitializer: ConfirmOrderCountItemModelBuilder.() -> Unit) {
    // The empty block applies no defaults, so each property ends up exactly as the caller's block
    // leaves it, and a new model instance is made on every call rather than reused between builds.
    ConfirmOrderCountItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.orderStatusItem(modelInitializer: OrderStatusItemModelBuilder.() -> Unit) {
    OrderStatusItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.orderDetailStatusItem(modelInitializer: OrderDetailStatusItemModelBuilder.() -> Unit) {
    OrderDetailStatusItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.productCateItem(modelInitializer: ProductCateItemModelBuilder.() -> Unit) {
    ProductCateItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

/**
 * HotKeyTitleItem has only the nullable click listener as a prop, so a block that sets just the id
 * is enough and the listener then stays null.
 */
inline fun EpoxyController.hotKeyTitleItem(modelInitializer: HotKeyTitleItemModelBuilder.() -> Unit) {
    HotKeyTitleItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.orderDetailDeliveryItem(modelInitializer: OrderDetailDeliveryItemModelBuilder.() -> Unit) {
    OrderDetailDeliveryItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.searchHotKeyItem(modelInitializer: SearchHotKeyItemModelBuilder.() -> Unit) {
    SearchHotKeyItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.orderSkuItem(modelInitializer: OrderSkuItemModelBuilder.() -> Unit) {
    OrderSkuItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.productWebViewItem(modelInitializer: ProductWebViewItemModelBuilder.() -> Unit) {
    ProductWebViewItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

/**
 * Because the function is inline, a bare return inside the builder block leaves the enclosing
 * build method and skips addTo, so that model is never added and no later rows in that method are
 * built.
 */
inline fun EpoxyController.orderActionItem(modelInitializer: OrderActionItemModelBuilder.() -> Unit) {
    OrderActionItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.confirmOrderBalanceItem(modelInitializer: ConfirmOrderBalanceItemModelBuilder.() -> Unit) {
    ConfirmOrderBalanceItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.productItem(modelInitializer: ProductItemModelBuilder.() -> Unit) {
    ProductItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.payOrderBtnItem(modelInitializer: PayOrderBtnItemModelBuilder.() -> Unit) {
    PayOrderBtnItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.searchHistoryTitleItem(modelInitializer: SearchHistoryTitleItemModelBuilder.() -> Unit) {
    SearchHistoryTitleItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.orderDetailProductItem(modelInitializer: OrderDetailProductItemModelBuilder.() -> Unit) {
    OrderDetailProductItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.productImgsItem(modelInitializer: ProductImgsItemModelBuilder.() -> Unit) {
    ProductImgsItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.cartItem(modelInitializer: CartItemModelBuilder.() -> Unit) {
    CartItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

/**
 * setData takes a non-null bean, so the generated model treats data as required: a block that
 * never sets it fails when addTo validates the model, before any view is bound.
 */
inline fun EpoxyController.confirmProductItem(modelInitializer: ConfirmProductItemModelBuilder.() -> Unit) {
    ConfirmProductItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.cartEmptyItem(modelInitializer: CartEmptyItemModelBuilder.() -> Unit) {
    CartEmptyItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.productDetailDescItem(modelInitializer: ProductDetailDescItemModelBuilder.() -> Unit) {
    ProductDetailDescItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.provinceCityCountyItem(modelInitializer: ProvinceCityCountyItemModelBuilder.() -> Unit) {
    ProvinceCityCountyItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.mallBannerItem(modelInitializer: MallBannerItemModelBuilder.() -> Unit) {
    MallBannerItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.productDetailSkuItem(modelInitializer: ProductDetailSkuItemModelBuilder.() -> Unit) {
    ProductDetailSkuItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

/**
 * Calling one of these helpers twice in a build adds two separate models, each needing its own id;
 * they are not merged.
 */
inline fun EpoxyController.confirmOrderAmountItem(modelInitializer: ConfirmOrderAmountItemModelBuilder.() -> Unit) {
    ConfirmOrderAmountItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.orderDetailCountItem(modelInitializer: OrderDetailCountItemModelBuilder.() -> Unit) {
    OrderDetailCountItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.addressItem(modelInitializer: AddressItemModelBuilder.() -> Unit) {
    AddressItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.mallCateItem(modelInitializer: MallCateItemModelBuilder.() -> Unit) {
    MallCateItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.productSearchSortItem(modelInitializer: ProductSearchSortItemModelBuilder.() -> Unit) {
    ProductSearchSortItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.orderDetailAmountItem(modelInitializer: OrderDetailAmountItemModelBuilder.() -> Unit) {
    OrderDetailAmountItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

inline fun EpoxyController.confirmAddressItem(modelInitializer: ConfirmAddressItemModelBuilder.() -> Unit) {
    ConfirmAddressItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}

/**
 * modelInitializer runs before addTo, so everything the builder sets is already in place when the
 * controller takes the model.
 */
inline fun EpoxyController.searchRecommendItem(modelInitializer: SearchRecommendItemModelBuilder.() -> Unit) {
    SearchRecommendItemModel_().apply {

    }
    .apply(modelInitializer)
    .addTo(this)
}
