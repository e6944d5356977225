/*
 * Draws one shopping-cart line and keeps its quantity controls consistent with the stock. setData
 * paints the check state, product image, text, coin unit, quantity and price, then enables or
 * greys out the minus and plus buttons from the current amount. Click handlers for the check icon
 * and the two stepper buttons are set separately. The view only reports taps and never changes the
 * amount itself, so the caller must update the bean and call setData again to refresh the buttons.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.CartItemBean
import com.elsatia.calligraphy.util.ImageLoadUtil

class CartItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.cart_item, this, true)
    }

    fun setData(cartItemBean: CartItemBean) {
        // The checked state exists only as a choice between two images; the ImageView holds no
        // checked flag of its own.
        if (cartItemBean.isCheck) {
            findViewById<ImageView>(R.id.check_iv).setImageResource(R.mipmap.cart_checked)
        } else {
            findViewById<ImageView>(R.id.check_iv).setImageResource(R.mipmap.cart_check)
        }
        ImageLoadUtil.load(context, findViewById<ImageView>(R.id.product_iv), cartItemBean.product_sku.image)
        findViewById<TextView>(R.id.desc_tv).text = cartItemBean.product_sku.description
        findViewById<TextView>(R.id.sku_tv).text = cartItemBean.product_sku.title
        // A product gold flag of 1 labels the price in gold coins; any other value falls back to
        // the silver-coin label.
        val unit = if (cartItemBean.product_sku.product.gold == 1) "金币" else "银币"
        findViewById<TextView>(R.id.price_unit_tv).text = unit
        findViewById<EditText>(R.id.count_et).setText(cartItemBean.amount)
        findViewById<TextView>(R.id.price_tv).text = cartItemBean.product_sku.price.toString()
        // With amount "1" the minus button is disabled and greyed, so this control cannot take the
        // quantity below one. The amount is parsed with toInt, which throws NumberFormatException
        // on non-numeric text.
        if (cartItemBean.amount.toInt() <= 1) {
            findViewById<ImageView>(R.id.minus_iv).isEnabled = false
            findViewById<ImageView>(R.id.minus_iv).setImageResource(R.mipmap.minus_gray)
        } else {
            findViewById<ImageView>(R.id.minus_iv).isEnabled = true
            findViewById<ImageView>(R.id.minus_iv).setImageResource(R.mipmap.minus_black)
        }
        // Plus is disabled once the amount reaches the SKU stock: amount 3 with stock 3 disables
        // it, while amount 2 with stock 3 leaves it enabled. Both branches set enabled state and
        // image, because setData may be called again with a different bean and each call must
        // overwrite the previous state.
        if (cartItemBean.amount.toInt() >= cartItemBean.product_sku.stock) {
            findViewById<ImageView>(R.id.plus_iv).isEnabled = false
            findViewById<ImageView>(R.id.plus_iv).setImageResource(R.mipmap.plus_gray)
        } else {
            findViewById<ImageView>(R.id.plus_iv).isEnabled = true
            findViewById<ImageView>(R.id.plus_iv).setImageResource(R.mipmap.plus_black)
        }
    }

    fun setCheckClickListener(listener: OnClickListener?) {
        findViewById<ImageView>(R.id.check_iv).setOnClickListener(listener)
    }

    fun setMinusClickListener(listener: OnClickListener?) {
        findViewById<ImageView>(R.id.minus_iv).setOnClickListener(listener)
    }

    fun setPlusClickListener(listener: OnClickListener?) {
        findViewById<ImageView>(R.id.plus_iv).setOnClickListener(listener)
    }
}
