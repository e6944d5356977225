/*
 * Compares the order cost with the user's coin balance. The caller stores the SKU list and balance
 * through setSkus and setBalance, then calls setSkusAndBalance to show the relevant balance and
 * toggle the not-enough warning. Both lateinit fields must be set before that last call, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.BalanceBean
import com.elsatia.calligraphy.module.mall.model.bean.ConfirmSkuBean
import com.elsatia.calligraphy.util.add
import com.elsatia.calligraphy.util.mul

class ConfirmOrderBalanceItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var skuBeans: List<ConfirmSkuBean>
    lateinit var balanceBean: BalanceBean

    init {
        LayoutInflater.from(context).inflate(R.layout.confirm_order_balance_item, this, true)
    }

    fun setSkus(skuBeans: List<ConfirmSkuBean>) {
        this.skuBeans = skuBeans
    }

    fun setBalance(balance: BalanceBean) {
        this.balanceBean = balance
    }

    /**
     * The total is summed the same way as in ConfirmOrderAmountItem, as price times amount per
     * SKU.
     */
    fun setSkusAndBalance() {
        var amount = 0.0
        skuBeans.forEach { amount = add(amount, mul(it.price.toDouble(), it.amount.toDouble())) }
        val goldBean = skuBeans.firstOrNull { it.gold == 1 }
        val silverBean = skuBeans.firstOrNull { it.gold == 0 }
        // For gold SKUs the gold balance is shown, and the warning appears only when the total is
        // strictly greater: a total of 100 with a gold balance of 100 hides it.
        if (goldBean != null) {
            findViewById<TextView>(R.id.cur_balance_tv).text = balanceBean.gold.toString()
            if (amount > balanceBean.gold) findViewById<TextView>(R.id.not_enough_tv).visibility = View.VISIBLE
            else findViewById<TextView>(R.id.not_enough_tv).visibility = View.GONE
        }
        // The silver check runs after the gold one and writes the same two views, so when the list
        // holds both kinds, the silver balance and its comparison are what stay on screen. If
        // neither kind is present, both views keep their previous state.
        if (silverBean != null) {
            findViewById<TextView>(R.id.cur_balance_tv).text = balanceBean.silver.toString()
            if (amount > balanceBean.silver) findViewById<TextView>(R.id.not_enough_tv).visibility = View.VISIBLE
            else findViewById<TextView>(R.id.not_enough_tv).visibility = View.GONE
        }
    }
}
