/*
 * Lets an EpoxyController set up a SingleCharItem model in a builder block and add it.
 */
package com.elsatia.calligraphy.module.charset.adapter.item

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.singleCharItem(modelInitializer: SingleCharItemModelBuilder.() -> Unit) {
    SingleCharItemModel_().apply(modelInitializer).addTo(this)
}
