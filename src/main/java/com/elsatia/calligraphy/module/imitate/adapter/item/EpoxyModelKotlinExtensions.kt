/*
 * Provides one EpoxyController extension per list item model, so a controller can declare each
 * item in a Kotlin DSL block. Every helper creates a fresh model, runs the caller's lambda on it
 * through the model's builder interface to set its id and data, and then adds it to the receiving
 * controller. All setup has to happen inside the lambda, because Epoxy does not allow a model to
 * be changed after it has been added.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item

import com.airbnb.epoxy.EpoxyController

/**
 * 在 EpoxyController 中创建、初始化并添加各 Item 的 Model
 */
fun EpoxyController.imitateContentItem(modelInitializer: ImitateContentItemModelBuilder.() -> Unit) {
    // The lambda runs before addTo, so everything it sets is in place when the model joins the
    // controller. addTo is only valid while the controller is building its models, so call these
    // helpers from buildModels.
    ImitateContentItemModel_()
        .apply { modelInitializer() }
        .addTo(this)
}

fun EpoxyController.chineseTitleItem(modelInitializer: ChineseTitleItemModelBuilder.() -> Unit) {
    ChineseTitleItemModel_()
        .apply { modelInitializer() }
        .addTo(this)
}

fun EpoxyController.imitateVideoTipItem(modelInitializer: ImitateVideoTipItemModelBuilder.() -> Unit) {
    ImitateVideoTipItemModel_()
        .apply { modelInitializer() }
        .addTo(this)
}

fun EpoxyController.imitateVideoDetailItem(modelInitializer: ImitateVideoDetailItemModelBuilder.() -> Unit) {
    ImitateVideoDetailItemModel_()
        .apply { modelInitializer() }
        .addTo(this)
}

fun EpoxyController.expertTitleItem(modelInitializer: ExpertTitleItemModelBuilder.() -> Unit) {
    ExpertTitleItemModel_()
        .apply { modelInitializer() }
        .addTo(this)
}

fun EpoxyController.imitateContentTipItem(modelInitializer: ImitateContentTipItemModelBuilder.() -> Unit) {
    ImitateContentTipItemModel_()
        .apply { modelInitializer() }
        .addTo(this)
}

fun EpoxyController.imitateContentHeaderItem(modelInitializer: ImitateContentHeaderItemModelBuilder.() -> Unit) {
    ImitateContentHeaderItemModel_()
        .apply { modelInitializer() }
        .addTo(this)
}

fun EpoxyController.changeImitateItem(modelInitializer: ChangeImitateItemModelBuilder.() -> Unit) {
    ChangeImitateItemModel_()
        .apply { modelInitializer() }
        .addTo(this)
}

fun EpoxyController.imitateContentImgItem(modelInitializer: ImitateContentImgItemModelBuilder.() -> Unit) {
    ImitateContentImgItemModel_()
        .apply { modelInitializer() }
        .addTo(this)
}

fun EpoxyController.expertImitateItem(modelInitializer: ExpertImitateItemModelBuilder.() -> Unit) {
    ExpertImitateItemModel_()
        .apply { modelInitializer() }
        .addTo(this)
}

fun EpoxyController.imitateBottomVideoItem(modelInitializer: ImitateBottomVideoItemModelBuilder.() -> Unit) {
    ImitateBottomVideoItemModel_()
        .apply { modelInitializer() }
        .addTo(this)
}

fun EpoxyController.imitateVideoTitleItem(modelInitializer: ImitateVideoTitleItemModelBuilder.() -> Unit) {
    ImitateVideoTitleItemModel_()
        .apply { modelInitializer() }
        .addTo(this)
}

fun EpoxyController.classicImitateItem(modelInitializer: ClassicImitateItemModelBuilder.() -> Unit) {
    ClassicImitateItemModel_()
        .apply { modelInitializer() }
        .addTo(this)
}

fun EpoxyController.chineseContentItem(modelInitializer: ChineseContentItemModelBuilder.() -> Unit) {
    // Each call builds a new instance, so calling a helper twice adds two models, and each one
    // needs its own id set in its lambda.
    ChineseContentItemModel_()
        .apply { modelInitializer() }
        .addTo(this)
}
