/*
 * Inflates cart_empty_item directly into this FrameLayout on construction. It takes no data, so
 * every instance looks the same.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.elsatia.calligraphy.R

/**
 * 购物车为空时的占位
 */
class CartEmptyItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.cart_empty_item, this, true)
    }
}
