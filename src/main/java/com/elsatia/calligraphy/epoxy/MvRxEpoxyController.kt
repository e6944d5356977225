/*
 * EpoxyController that delegates model building to a lambda run with the controller as receiver;
 * by default it builds nothing.
 */
package com.elsatia.calligraphy.epoxy

import com.airbnb.epoxy.EpoxyController

open class MvRxEpoxyController(
    val buildModelsCallback: EpoxyController.() -> Unit = {}
) : EpoxyController() {

    override fun buildModels() {
        buildModelsCallback()
    }
}
