/*
 * Epoxy and list helpers: one gives a RecyclerView a controller whose models come from a lambda,
 * and two return edited mutable copies of a list, leaving the receiver unchanged.
 */
package com.elsatia.calligraphy.extension

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView

fun EpoxyRecyclerView.withModels(buildModelsCallback: EpoxyController.() -> Unit) {
    setControllerAndBuildModels(object : EpoxyController() {
        override fun buildModels() {
            buildModelsCallback()
        }
    })
}

fun <T> List<T>.copy(replaceIndex: Int, replaceElement: T): MutableList<T> {
    val arrayList = this.toMutableList()
    arrayList[replaceIndex] = replaceElement
    return arrayList
}

fun <T> List<T>.delete(filter: (T) -> Boolean): MutableList<T> {
    val arrayList = this.toMutableList()
    // If no element matches, indexOfFirst gives -1 and removeAt throws.
    arrayList.removeAt(arrayList.indexOfFirst(filter))
    return arrayList
}
