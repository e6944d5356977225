/*
 * Shows an order's number and a status label in a list card, and lets the caller make the whole
 * card clickable.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.OrderBean
import com.elsatia.calligraphy.module.mall.viewmodel.getOrderStatus
import kotlinx.android.synthetic.main.order_status_item.view.*

class OrderStatusItem@JvmOverloads constructor(context: Context, attrs: AttributeSet? =null,defStyleAttr:Int =0):FrameLayout(context,attrs,defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.order_status_item,this,true)
    }

    fun setData(data:OrderBean)
    {
        order_no_tv.text = data.no.toString();
        // The label is whatever getOrderStatus returns for the raw status, converted with toString
        // for display.
        order_status_tv.text = getOrderStatus(data.status).toString()
    }

    fun setClickListener(listener: OnClickListener?)
    {
        setOnClickListener(listener);
    }
}
