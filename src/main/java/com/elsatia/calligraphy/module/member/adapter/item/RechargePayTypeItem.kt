package com.elsatia.calligraphy.module.member.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.member.model.bean.PayTypeBean

class RechargePayTypeItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.recharge_pay_type_item, this, true)
    }

    fun setData(data: PayTypeBean) {
        findViewById<ImageView>(R.id.pay_type_iv).setImageResource(data.iconResId)
        findViewById<TextView>(R.id.pay_type_tv).text = data.title
        // Only the pay_select_iv image reflects isSelect. The row itself and its texts keep their
        // state.
        findViewById<ImageView>(R.id.pay_select_iv).isSelected = data.isSelect
    }

    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
