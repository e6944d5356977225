/*
 * Shows a recharge balance: setData appends the coin unit "币" to the balance and makes only that
 * last character a fixed 18sp size before putting it in balance_tv.
 */
package com.elsatia.calligraphy.module.member.adapter.item

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.member.model.bean.RechargeInfoBean
import com.elsatia.calligraphy.util.DensityUtil

class RechargeBalanceItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.recharge_balance_item, this, true)
    }

    /**
     * Example: balance "120" gives "120币", length 4, so the span covers index 3 to 4, which is
     * just "币". An empty balance still yields "币" alone, styled the same way. The end-inclusive
     * flag only matters if text were later typed at the end.
     */
    fun setData(data: RechargeInfoBean) {
        val balance = data.balance + "币";
        val sb = SpannableStringBuilder(balance);
        //改变某一部分字体大小
        val absoluteSizeSpan =
            AbsoluteSizeSpan(DensityUtil.sp2px(18f))
        //所设置的区间是前包后不包
        sb.setSpan(
            absoluteSizeSpan,
            balance.length - 1,
            balance.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        findViewById<TextView>(R.id.balance_tv).text = sb
    }
}
