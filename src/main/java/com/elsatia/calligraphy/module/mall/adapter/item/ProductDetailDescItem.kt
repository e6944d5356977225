/*
 * A frame view that inflates the product detail summary layout once in init and fills it from a
 * ProductDetailBean in one setData call. Each call finds the price, coin unit, sold count, title
 * and description views and sets their text.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.ProductDetailBean

/**
 * 商品详情：价格、标题、销量、描述
 */
class ProductDetailDescItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.product_detail_desc_item, this, true)
    }

    fun setData(productDetailBean: ProductDetailBean) {
        // The price string is shown exactly as the bean gives it, with no formatting here.
        findViewById<TextView>(R.id.price_tv).text = productDetailBean.price
        // Only gold == 1 shows gold coins (金币); any other value, including 0, shows silver coins
        // (银币).
        findViewById<TextView>(R.id.price_unit_tv).text = if (productDetailBean.gold == 1) "金币" else "银币"
        // sold_count is inserted as it is, so a count of 12 renders as 已售12件.
        findViewById<TextView>(R.id.sold_count_tv).text = "已售${productDetailBean.sold_count}件"
        findViewById<TextView>(R.id.title_tv).text = productDetailBean.title
        findViewById<TextView>(R.id.desc_tv).text = productDetailBean.description
    }
}
