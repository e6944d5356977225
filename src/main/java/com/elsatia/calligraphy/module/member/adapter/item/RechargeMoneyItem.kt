package com.elsatia.calligraphy.module.member.adapter.item

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.member.model.bean.RechargeItemBean

class RechargeMoneyItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.recharge_money_item, this, true)
    }

    fun setData(data: RechargeItemBean) {
        findViewById<TextView>(R.id.amount_tv).text = data.title
        findViewById<TextView>(R.id.amount_rmb_tv).text = "￥" + data.price + "元"
        // Selected state is set on the item_bg_fl frame only, not on the tile itself.
        findViewById<FrameLayout>(R.id.item_bg_fl).isSelected = data.isSelect
        // Each branch sets both text colors, so rebinding never leaves colors from an earlier
        // call. The selected branch uses one color for both texts, and the other branch uses two
        // different fixed colors.
        if (data.isSelect) {
            findViewById<TextView>(R.id.amount_tv).setTextColor(Color.parseColor("#FFFFFF"))
            findViewById<TextView>(R.id.amount_rmb_tv).setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            findViewById<TextView>(R.id.amount_tv).setTextColor(Color.parseColor("#FF323D47"))
            findViewById<TextView>(R.id.amount_rmb_tv).setTextColor(Color.parseColor("#FF848C96"))
        }
    }

    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
