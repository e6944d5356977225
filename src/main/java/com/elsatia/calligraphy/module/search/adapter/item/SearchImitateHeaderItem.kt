/*
 * Inflates its layout into this FrameLayout, attaching the views as children, and writes a count
 * into the layout's text view.
 */
package com.elsatia.calligraphy.module.search.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elsatia.calligraphy.R
import kotlinx.android.synthetic.main.search_imitate_header_item.view.*

/**
 * 搜索结果：字帖标题（带数量）
 */
class SearchImitateHeaderItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.search_imitate_header_item, this, true)
    }

    // The count is wrapped in full-width brackets, so "12" shows as 字帖（12）.
    fun setData(count: CharSequence) {
        imitate_header_tv.text = "字帖（$count）"
    }
}
