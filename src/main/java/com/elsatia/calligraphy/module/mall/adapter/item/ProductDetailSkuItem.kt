/*
 * A frame view that shows either the chosen spec and quantity or a prompt to choose one, and
 * passes taps to the caller, which opens spec selection. setData reads the skus list,
 * selectSkuPos, count and isConfirm from the bean on each call.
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
 * 商品详情：当前选中的规格与数量，点击打开规格选择
 */
class ProductDetailSkuItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.product_detail_sku_item, this, true)
    }

    fun setData(productDetailBean: ProductDetailBean) {
        val skuTv = findViewById<TextView>(R.id.sku_tv)
        // Both checks are needed: without isConfirm no choice is shown yet, and isNotEmpty keeps
        // an empty skus list from being indexed.
        if (productDetailBean.isConfirm && productDetailBean.skus.isNotEmpty()) {
            // selectSkuPos is used without a range check, so it must lie within skus. For example,
            // three skus with selectSkuPos 1 and count 2 show the second sku's title followed by
            // x2.
            val sku = productDetailBean.skus[productDetailBean.selectSkuPos]
            skuTv.text = "${sku.title} x${productDetailBean.count}"
        } else {
            // This prompt also appears when the choice is confirmed but the product has no skus.
            skuTv.text = "请选择规格"
        }
    }

    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
