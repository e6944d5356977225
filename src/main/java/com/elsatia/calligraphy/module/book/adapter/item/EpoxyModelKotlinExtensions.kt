/*
 * Builder helpers for use inside EpoxyController.buildModels: each creates one model for a book
 * item view, runs the caller's block on it, then adds it to the controller, so the block must give
 * the model an id.
 */
package com.elsatia.calligraphy.module.book.adapter.item

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.bookRecordChapterItem(modelInitializer: BookRecordChapterItemModelBuilder.() -> Unit) {
    BookRecordChapterItemModel_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.bookSummaryChapterItem(modelInitializer: BookSummaryChapterItemModelBuilder.() -> Unit) {
    BookSummaryChapterItemModel_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.bookRecordCarouselSectionItem(modelInitializer: BookRecordCarouselSectionItemModelBuilder.() -> Unit) {
    BookRecordCarouselSectionItemModel_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.bookRecordSectionItem(modelInitializer: BookRecordSectionItemModelBuilder.() -> Unit) {
    BookRecordSectionItemModel_().apply { modelInitializer() }.addTo(this)
}
