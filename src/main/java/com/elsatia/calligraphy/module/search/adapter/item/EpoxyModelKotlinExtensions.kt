/*
 * Builder-style helpers for Epoxy controllers. Each one creates a new generated model, applies the
 * caller's settings through the model's builder interface, and adds the model to the controller.
 * Models appear in the order these calls are made while the controller builds.
 */
package com.elsatia.calligraphy.module.search.adapter.item

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.searchHistoryItem(modelInitializer: SearchHistoryItemModelBuilder.() -> Unit) {
    // The initializer runs before addTo, so every property is set before the controller takes the
    // model.
    SearchHistoryItemModel_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.searchImitateHeaderItem(modelInitializer: SearchImitateHeaderItemModelBuilder.() -> Unit) {
    SearchImitateHeaderItemModel_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.searchHotItem(modelInitializer: SearchHotItemModelBuilder.() -> Unit) {
    SearchHotItemModel_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.imitateItem(modelInitializer: ImitateItemModelBuilder.() -> Unit) {
    ImitateItemModel_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.searchHistoryActionItem(modelInitializer: SearchHistoryActionItemModelBuilder.() -> Unit) {
    SearchHistoryActionItemModel_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.searchKnowledgeHeaderItem(modelInitializer: SearchKnowledgeHeaderItemModelBuilder.() -> Unit) {
    SearchKnowledgeHeaderItemModel_().apply { modelInitializer() }.addTo(this)
}
