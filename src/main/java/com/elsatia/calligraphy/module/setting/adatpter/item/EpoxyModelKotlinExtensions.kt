package com.elsatia.calligraphy.module.setting.adatpter.item

import com.airbnb.epoxy.EpoxyController

//////////////////////////////////////
// Kotlin extension functions for creating models inside epoxy controllers

/**
 * This extension function provides a kotlin idiomatic way to instantiate models
 * inside epoxy controllers by utilizing the apply/also scope function semantics.
 */
inline fun EpoxyController.signInInfoItem(modelInitializer: SignInInfoItemModelBuilder.() -> Unit) {
  // All setup runs inside apply before addTo, because Epoxy rejects changes to a model once it has
  // been added to the controller.
  SignInInfoItemModel_().apply(modelInitializer).addTo(this)
}

/**
 * This extension function provides a kotlin idiomatic way to instantiate models
 * inside epoxy controllers by utilizing the apply/also scope function semantics.
 */
inline fun EpoxyController.signInItem(modelInitializer: SignInItemModelBuilder.() -> Unit) {
  // Same pattern: configure the model fully, then add it.
  SignInItemModel_().apply(modelInitializer).addTo(this)
}
