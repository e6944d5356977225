/*
 * Adds a builder-style function to EpoxyController for each item model. Each function creates a
 * fresh model, applies the caller's block to it through the model's builder interface, and adds it
 * to the receiving controller, so calls belong inside that controller's model building. Being
 * inline, each lambda is expanded at the call site without creating a function object.
 */
package com.elsatia.calligraphy.module.home.adapter.item

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.homeFreeCourseItem(
  modelInitializer: HomeFreeCourseItemModelBuilder.() -> Unit
) {
  // The model is added as soon as the block returns, so the block must set everything the model
  // needs, including the unique id Epoxy requires on each added model.
  HomeFreeCourseItemModel_().apply { modelInitializer() }.addTo(this)
}

/**
 * Every following function repeats this create, apply and add pattern; adding another needs a
 * matching model type and builder interface.
 */
inline fun EpoxyController.homeQuestionItem(
  modelInitializer: HomeQuestionItemModelBuilder.() -> Unit
) {
  HomeQuestionItemModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.findBannerItem(
  modelInitializer: FindBannerItemModelBuilder.() -> Unit
) {
  FindBannerItemModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.homeRecentCourseItem(
  modelInitializer: HomeRecentCourseItemModelBuilder.() -> Unit
) {
  HomeRecentCourseItemModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.myActivityItem(
  modelInitializer: MyActivityItemModelBuilder.() -> Unit
) {
  MyActivityItemModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.homeCateItem(
  modelInitializer: HomeCateItemModelBuilder.() -> Unit
) {
  HomeCateItemModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.homeVipItem(
  modelInitializer: HomeVipItemModelBuilder.() -> Unit
) {
  HomeVipItemModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.homeRoleItem(
  modelInitializer: HomeRoleItemModelBuilder.() -> Unit
) {
  HomeRoleItemModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.adItem(
  modelInitializer: AdItemModelBuilder.() -> Unit
) {
  AdItemModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.homeCateTopItem(
  modelInitializer: HomeCateTopItemModelBuilder.() -> Unit
) {
  HomeCateTopItemModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.dividerItem(
  modelInitializer: DividerItemModelBuilder.() -> Unit
) {
  DividerItemModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.videoCourseItem(
  modelInitializer: VideoCourseItemModelBuilder.() -> Unit
) {
  VideoCourseItemModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.provinceItem(
  modelInitializer: ProvinceItemModelBuilder.() -> Unit
) {
  ProvinceItemModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.activityItem(
  modelInitializer: ActivityItemModelBuilder.() -> Unit
) {
  ActivityItemModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.homeContentHeaderItem(
  modelInitializer: HomeContentHeaderItemModelBuilder.() -> Unit
) {
  HomeContentHeaderItemModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.homeContentFooterItem(
  modelInitializer: HomeContentFooterItemModelBuilder.() -> Unit
) {
  HomeContentFooterItemModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.roleItem(
  modelInitializer: RoleItemModelBuilder.() -> Unit
) {
  RoleItemModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.homeBannerItem(
  modelInitializer: HomeBannerItemModelBuilder.() -> Unit
) {
  // Each call adds a new model, so calling a builder twice in one build adds two models, which
  // need distinct ids.
  HomeBannerItemModel_().apply { modelInitializer() }.addTo(this)
}
