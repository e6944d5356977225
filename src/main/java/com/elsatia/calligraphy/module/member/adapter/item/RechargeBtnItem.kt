package com.elsatia.calligraphy.module.member.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.member.model.bean.RechargeInfoBean

class RechargeBtnItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.recharge_btn_item, this, true)
    }

    fun setData(data: RechargeInfoBean) {
        findViewById<Button>(R.id.pay_btn).text = "立即付款:" + data.rechargeAmount + "元"
    }

    /**
     * The listener goes on pay_btn, not on this frame, so taps outside the button do nothing.
     * Passing null removes it.
     */
    fun setClickListener(listener: OnClickListener?) {
        findViewById<Button>(R.id.pay_btn).setOnClickListener(listener)

    }
}
