/*
 * Fills the status header of an order detail screen from a single order. setData maps the order's
 * status string to a status icon and a headline, and for most states also to a progress row with
 * its own icon, message and time. It then writes the receiver's name and phone, and the shipping
 * address.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.OrderDetailBean
import kotlinx.android.synthetic.main.order_detail_status_item.view.*

class OrderDetailStatusItem@JvmOverloads constructor(context: Context, attrs: AttributeSet? =null,defStyleAttr:Int =0):FrameLayout(context,attrs,defStyleAttr) {
    // Inflates straight into this FrameLayout (attach set to true), so the synthetic view
    // references used in setData resolve against these inflated children.
    init {
        LayoutInflater.from(context).inflate(R.layout.order_detail_status_item,this,true)
    }

    fun setData(data:OrderDetailBean)
    {
        // The status arrives as a string, so the branches match the quoted digits "0" to "7". A
        // value outside that set matches no branch and leaves the status icon, headline and
        // progress row as they were.
        when(data.status)
        {
            "0"->{  //等待付款
                status_iv.setImageResource(R.mipmap.order_paying);
                status_tv.text = "等待付款";
                // While payment is still awaited there is nothing in progress, so the whole
                // progress row is hidden.
                processing_ll.visibility = View.GONE;
            }
            "1"->{ //已付款待发货
                status_iv.setImageResource(R.mipmap.order_payed);
                status_tv.text = "已付款待发货";
                processing_ll.visibility = View.VISIBLE;
                order_processing_iv.setImageResource(R.mipmap.order_processing);
                order_processing_tv.text = "订单开始处理，请耐心等待。"
                // For paid and shipped orders the row shows when the order last changed, using the
                // updated_at string exactly as received.
                order_time_tv.text = data.updated_at;


            }
            "2"->{//已发货待收货
                status_iv.setImageResource(R.mipmap.order_delivery);
                status_tv.text = "已发货待收货";
                processing_ll.visibility = View.VISIBLE;
                order_processing_iv.setImageResource(R.mipmap.order_processing);
                order_processing_tv.text = "您的商品已为您递送中"
                order_time_tv.text = data.updated_at;
            }
            "3"->{//订单已经完成
                status_iv.setImageResource(R.mipmap.order_complete);
                status_tv.text = "订单已完成";
                processing_ll.visibility = View.VISIBLE;
                order_processing_iv.setImageResource(R.mipmap.order_processing);
                order_processing_tv.text = "感谢您的支持，欢迎您再次光临！"
                // Completed, cancelled and refund states hide only the timestamp, while the
                // progress row itself, with its icon and message, stays visible.
                order_time_tv.visibility = View.GONE;
            }
            "4"->{//订单已经取消
                // Cancelled and all three refund states (4 to 7) share the cancel tip icon and the
                // cancel progress icon; they differ only in their headline and message text.
                status_iv.setImageResource(R.mipmap.order_cacel_tip);
                status_tv.text = "订单已取消";
                processing_ll.visibility = View.VISIBLE;
                order_processing_iv.setImageResource(R.mipmap.order_cacel);
                order_processing_tv.text = "您的订单已取消。"
                order_time_tv.visibility = View.GONE;
            }
            "5"->{
                status_iv.setImageResource(R.mipmap.order_cacel_tip);
                status_tv.text = "订单已退款";
                processing_ll.visibility = View.VISIBLE;
                order_processing_iv.setImageResource(R.mipmap.order_cacel);
                order_processing_tv.text = "您的订单已退款"
                order_time_tv.visibility = View.GONE;
            }
            "6"->{
                status_iv.setImageResource(R.mipmap.order_cacel_tip);
                status_tv.text = "订单正在退款中";
                processing_ll.visibility = View.VISIBLE;
                order_processing_iv.setImageResource(R.mipmap.order_cacel);
                order_processing_tv.text = "您的订单正在退款中"
                order_time_tv.visibility = View.GONE;
            }
            "7"->{
                status_iv.setImageResource(R.mipmap.order_cacel_tip);
                status_tv.text = "订单退款失败";
                processing_ll.visibility = View.VISIBLE;
                order_processing_iv.setImageResource(R.mipmap.order_cacel);
                order_processing_tv.text = "您的订单退款失败"
                order_time_tv.visibility = View.GONE;
            }
        }

        // Name and phone go on one line, separated by a fixed run of spaces rather than placed in
        // separate views.
        receiver_tv.text = data.address.contact_name+"        "+ data.address.contact_phone;

        address_tv.text = data.address.address.toString();

    }
}
