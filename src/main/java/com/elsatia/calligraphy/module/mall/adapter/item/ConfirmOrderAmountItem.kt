/*
 * Shows the order total. setData multiplies each SKU's price by its amount, sums the products
 * through the add and mul helpers, rounds the result to two decimals and picks the coin unit
 * label.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.ConfirmSkuBean
import com.elsatia.calligraphy.util.add
import com.elsatia.calligraphy.util.mul
import com.elsatia.calligraphy.util.stripZeroString

import java.math.BigDecimal

class ConfirmOrderAmountItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.confirm_order_amount_item, this, true)
    }

    fun setData(skuBeans: List<ConfirmSkuBean>) {
        var amount = 0.0
        // Price and amount are converted to Double before reaching the helpers; an empty list
        // leaves the total at 0.0.
        skuBeans.forEach { amount = add(amount, mul(it.price.toDouble(), it.amount.toDouble())) }
        findViewById<TextView>(R.id.total_amount_tv).text =
            BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).stripZeroString().toString()
        val goldBean = skuBeans.firstOrNull { it.gold == 1 }
        val silverBean = skuBeans.firstOrNull { it.gold == 0 }
        // Silver takes priority: if any SKU has gold 0, the label reads silver even when gold SKUs
        // are also present. If no SKU has gold 0 or 1, the label is empty.
        findViewById<TextView>(R.id.amount_unit_tv).text = if (silverBean != null) "银币"
        else if (goldBean != null) "金币" else ""
    }
}
