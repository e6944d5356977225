/*
 * Shows an order's amount block from one OrderDetailBean, putting the coin label in front of the
 * product amount and a fixed zero delivery fee.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.OrderDetailBean
import kotlinx.android.synthetic.main.order_detail_amount_item.view.*

class OrderDetailAmountItem @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.order_detail_amount_item,this,true)
    }
    fun setData(data: OrderDetailBean){
        // gold of 1 picks the gold label and any other value picks silver; gold 1 with
        // total_amount "30" gives the gold label plus 30, the gold label plus 0 for delivery, and
        // 30 as the total.
        val u = if(data.gold == 1) "金币" else "银币"
        product_amount_tv.text = "$u${data.total_amount}"
        delivery_tv.text = "${u}0"
        amount_unit_tv.text = u
        total_amount_tv.text = data.total_amount
    }
}
