/*
 * Shows the pay button for an order, labelled with the amount due, reusing the recharge button
 * layout.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.PayInfoBean
import kotlinx.android.synthetic.main.recharge_btn_item.view.*

class PayOrderBtnItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? =null,defStyleAttr:Int =0):FrameLayout(context,attrs,defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.recharge_btn_item,this,true)
    }

    fun setData(data: PayInfoBean)
    {
       // The amount is inserted as is before 元, so an amount of 12.5 renders as 立即付款:12.5元.
       pay_btn.text = "立即付款:${data.amount}元"
    }

    fun setClickListener(listener: OnClickListener?)
    {
       // Unlike the other item views, the listener goes on pay_btn only, so taps elsewhere in this
       // view are not routed to it.
       pay_btn.setOnClickListener(listener);
    }
}
