/*
 * Epoxy carousel that places its child models in a four-column vertical staggered grid instead of
 * the Carousel default layout manager.
 */
package com.elsatia.calligraphy.module.book.adapter.item

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.epoxy.Carousel

class BookRecordCarouselSectionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
    }
}
