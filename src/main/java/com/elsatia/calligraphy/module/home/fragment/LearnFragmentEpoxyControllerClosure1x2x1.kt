/*
 * Span callback that gives a model half the grid's columns: with 4 spans it returns 2, so two
 * items share a row, and an odd count rounds down, so 5 also gives 2.
 */
package com.elsatia.calligraphy.module.home.fragment

import com.airbnb.epoxy.EpoxyModel

/**
 * 题库入口一行两个
 */
internal object LearnFragmentEpoxyControllerClosure1x2x1 : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount / 2
    }
}
