/*
 * Shows the total number of pieces in an order detail, inflated from order_detail_count_item.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.OrderDetailBean
import kotlinx.android.synthetic.main.order_detail_count_item.view.*

class OrderDetailCountItem @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.order_detail_count_item,this,true)
    }
    fun setData(data: OrderDetailBean){
        // Sums each item's amount, so amounts 1, 1 and 4 show 6, and no items show 0.
        total_count_tv.text = "共计${data.items.map { it.amount }.sum()}件"
    }
}
