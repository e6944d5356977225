package com.elsatia.calligraphy.module.member.adapter.item

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.member.model.bean.WithdrawBean
import com.elsatia.calligraphy.widget.ShapeTextView

class WithdrawRecordItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.withdraw_record_item, this, true)
    }

    fun setData(data: WithdrawBean) {
        findViewById<TextView>(R.id.amount_tv).text = "¥${data.amount}"
        findViewById<TextView>(R.id.serial_tv).text = "提现交易号：${data.id}"
        findViewById<TextView>(R.id.time_tv).text = data.created_at

        // Only 0 (under review), 1 (completed) and 2 (rejected) are handled. Any other status sets
        // nothing, so the badge keeps the text and color from the layout or from an earlier
        // setData.
        when (data.status) {
            0 -> {
                findViewById<ShapeTextView>(R.id.status_tv).text = "审核中"
                findViewById<ShapeTextView>(R.id.status_tv).setSolidColor(Color.parseColor("#FFFA6400"));
            }
            1 -> {
                findViewById<ShapeTextView>(R.id.status_tv).text = "已完成"
                findViewById<ShapeTextView>(R.id.status_tv).setSolidColor(Color.parseColor("#FFDFE2E6"));
            }
            2 -> {
                findViewById<ShapeTextView>(R.id.status_tv).text = "已拒绝"
                findViewById<ShapeTextView>(R.id.status_tv).setSolidColor(Color.parseColor("#FFFF3333"));
            }
        }

    }
}
