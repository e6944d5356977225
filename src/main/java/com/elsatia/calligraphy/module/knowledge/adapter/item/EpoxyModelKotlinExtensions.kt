/*
 * Kotlin builder entry points that let an EpoxyController add each of the four knowledge list
 * rows. Each one creates the row's model, runs the caller's block on it, and then adds it to the
 * controller.
 */
package com.elsatia.calligraphy.module.knowledge.adapter.item

import com.airbnb.epoxy.EpoxyController

/**
 * Extension functions for building the knowledge item Epoxy models.
 */
inline fun EpoxyController.knowledgeOneImgItem(
    modelInitializer: KnowledgeOneImgItemModelBuilder.() -> Unit
) {
    val modelView = KnowledgeOneImgItemModel_()
    // The block runs before addTo, so the id and every prop are set before the model joins the
    // controller.
    modelView.modelInitializer()
    modelView.addTo(this)
}

inline fun EpoxyController.knowledgeNoImgItem(
    modelInitializer: KnowledgeNoImgItemModelBuilder.() -> Unit
) {
    val modelView = KnowledgeNoImgItemModel_()
    modelView.modelInitializer()
    modelView.addTo(this)
}

inline fun EpoxyController.knowledgeVideoItem(
    modelInitializer: KnowledgeVideoItemModelBuilder.() -> Unit
) {
    val modelView = KnowledgeVideoItemModel_()
    modelView.modelInitializer()
    modelView.addTo(this)
}

inline fun EpoxyController.knowledgeMultiImgItem(
    modelInitializer: KnowledgeMultiImgItemModelBuilder.() -> Unit
) {
    val modelView = KnowledgeMultiImgItemModel_()
    modelView.modelInitializer()
    modelView.addTo(this)
}
