/*
 * Fills the footer of one order row: the coin unit, the total price, the piece count and which
 * action buttons show for the order's status. The five setters each wire one button's listener on
 * their own, so they may be called in any order relative to setData. setData only changes text and
 * visibility and never touches listeners.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.OrderBean
import kotlinx.android.synthetic.main.order_action_item.view.*

class OrderActionItem @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.order_action_item,this,true)
    }
    fun setData(data: OrderBean){
        // Only gold equal to 1 gives the gold-coin label; every other value, 0 included, gives the
        // silver-coin label.
        val unit = if(data.gold == 1) "金币" else "银币"
        unit_tv.text = unit
        total_price_tv.text = data.total_amount
        // Counts pieces, not lines: items with amounts 2 and 3 give a count of 5, and an empty
        // item list gives 0.
        total_count_tv.text = "共计${data.items.map { it.amount }.sum()}件商品"
        // setData can run again on the same item, so each branch sets all four buttons and nothing
        // from an earlier status stays visible. A status outside "0" to "7" matches no branch and
        // leaves the buttons as the previous call left them. to_detail_tv is never changed here.
        when(data.status){
            "0"->{
                //待付款
                to_cancel_tv.visibility = View.VISIBLE
                pay_now_tv.visibility = View.VISIBLE
                to_drawback_tv.visibility = View.GONE
                confirm_tv.visibility = View.GONE
            }
            "1"->{
                //已付款
                to_cancel_tv.visibility = View.GONE
                pay_now_tv.visibility = View.GONE
                to_drawback_tv.visibility = View.VISIBLE
                confirm_tv.visibility = View.GONE
            }
            "2"->{
                //已发货
                to_cancel_tv.visibility = View.GONE
                pay_now_tv.visibility = View.GONE
                to_drawback_tv.visibility = View.GONE
                confirm_tv.visibility = View.VISIBLE
            }
            "3"->{
                //交易完成
                to_cancel_tv.visibility = View.GONE
                pay_now_tv.visibility = View.GONE
                to_drawback_tv.visibility = View.GONE
                confirm_tv.visibility = View.GONE
            }
            "4"->{
                //交易关闭
                to_cancel_tv.visibility = View.GONE
                pay_now_tv.visibility = View.GONE
                to_drawback_tv.visibility = View.GONE
                confirm_tv.visibility = View.GONE
            }
            "5"->{
                //发货取消
                to_cancel_tv.visibility = View.GONE
                pay_now_tv.visibility = View.GONE
                to_drawback_tv.visibility = View.GONE
                confirm_tv.visibility = View.GONE
            }
            "6"->{
                //退款成功
                to_cancel_tv.visibility = View.GONE
                pay_now_tv.visibility = View.GONE
                to_drawback_tv.visibility = View.GONE
                confirm_tv.visibility = View.GONE
            }
            "7"->{
                //退款申请中
                to_cancel_tv.visibility = View.GONE
                pay_now_tv.visibility = View.GONE
                to_drawback_tv.visibility = View.VISIBLE
                confirm_tv.visibility = View.GONE
            }
        }
    }
    // Listeners attach to the inner buttons, not the frame, so each button keeps its own handler
    // and a null argument clears only that one.
    fun setDetailClickListener(listener: View.OnClickListener?){
        to_detail_tv.setOnClickListener(listener)
    }
    fun setPayClickListener(listener: View.OnClickListener?){
        pay_now_tv.setOnClickListener(listener)
    }
    fun setCancelClickListener(listener: View.OnClickListener?){
        to_cancel_tv.setOnClickListener(listener)
    }
    fun setDrawbackClickListener(listener: View.OnClickListener?){
        to_drawback_tv.setOnClickListener(listener)
    }
    fun setConfirmClickListener(listener: View.OnClickListener?){
        confirm_tv.setOnClickListener(listener)
    }
}
