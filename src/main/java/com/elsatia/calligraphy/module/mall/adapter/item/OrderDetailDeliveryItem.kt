/*
 * Fills an order detail's number, creation time, delivery row and payment row, and hides a row
 * when its data is missing. Payment row visibility is set twice, first from payment_method and
 * then from status, and the later step wins.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.OrderDetailBean
import kotlinx.android.synthetic.main.order_detail_delivery_item.view.*

class OrderDetailDeliveryItem @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.order_detail_delivery_item,this,true)
    }
    fun setData(data: OrderDetailBean){
        order_no_tv.text = data.no
        order_time_tv.text = data.created_at
        // isNullOrEmpty treats null and "" alike, so either one hides the delivery row.
        if(!data.express_company.isNullOrEmpty()){
            delivery_ll.visibility = View.VISIBLE
            delivery_tv.text = data.express_company
        }else{
            delivery_ll.visibility = View.GONE
        }
        if(!data.payment_method.isNullOrEmpty()){
            pay_ll.visibility = View.VISIBLE
            pay_tv.text = data.payment_method
            pay_time_tv.text = data.paid_at
        }else{
            pay_ll.visibility = View.GONE
        }
        // This switch must stay after the payment_method check. For "1", "2" and "3" it shows
        // pay_ll even when payment_method is empty, and for the other listed statuses it hides the
        // row even when a method is present; an unlisted status keeps the earlier result.
        when(data.status){
            "0"->{ pay_ll.visibility = View.GONE }//待付款
            "1"->{ pay_ll.visibility = View.VISIBLE }//已付款
            "2"->{ pay_ll.visibility = View.VISIBLE }//已发货
            "3"->{ pay_ll.visibility = View.VISIBLE }//交易完成
            "4"->{ pay_ll.visibility = View.GONE }//交易关闭
            "5"->{ pay_ll.visibility = View.GONE }//发货取消
            "6"->{ pay_ll.visibility = View.GONE }//退款成功
            "7"->{ pay_ll.visibility = View.GONE }//退款申请中
        }
    }
}
