/*
 * Shows the total number of items in the order as one line of text.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.elsatia.calligraphy.R

class ConfirmOrderCountItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.confirm_order_count_item, this, true)
    }

    /**
     * The count is embedded as-is, so 3 displays as "共计3件"; zero or negative values are not
     * filtered.
     */
    fun setData(count: Int) {
        findViewById<TextView>(R.id.total_count_tv).text = "共计${count}件"
    }
}
