package com.elsatia.calligraphy.module.course.adapter.item

import com.airbnb.epoxy.EpoxyController

/**
 * Auto-generated Kotlin extensions for binding Epoxy models. Import this to faciliate your usage
 * of the epoxy model builders generated for your models in kotlin.
 */
fun EpoxyController.courseInfoItem(modelInitializer: CourseInfoItemModelBuilder.() -> Unit) {
    // Each call builds a new model, applies the initializer and adds the model to this controller.
    // Epoxy only allows this inside buildModels, and the initializer must set an id.
    CourseInfoItemModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.courseContentItem(modelInitializer: CourseContentItemModelBuilder.() -> Unit) {
    CourseContentItemModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.courseCommentCountItem(modelInitializer: CourseCommentCountItemModelBuilder.() -> Unit) {
    CourseCommentCountItemModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.courseListItem(modelInitializer: CourseListItemModelBuilder.() -> Unit) {
    CourseListItemModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.courseCommentItem(modelInitializer: CourseCommentItemModelBuilder.() -> Unit) {
    CourseCommentItemModel_().apply(modelInitializer).addTo(this)
}
