/*
 * A frame view that inflates the category row layout into itself at construction and then shows
 * one category's title. The selected state of the title text marks the chosen category. Inflation
 * runs in init, so setData and setClickListener always find title_tv already attached.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.ProductCateBean

/**
 * 商品分类弹窗中的一个分类
 */
class ProductCateItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.product_cate_item, this, true)
    }

    fun setData(productCateBean: ProductCateBean) {
        val titleTv = findViewById<TextView>(R.id.title_tv)
        titleTv.text = productCateBean.title
        // isSelected drives the selected drawable state, so the highlight comes only from the
        // bean's isSelect flag.
        titleTv.isSelected = productCateBean.isSelect
    }

    fun setClickListener(listener: OnClickListener?) {
        // The listener is set on the whole row rather than only the title, so a tap anywhere on
        // the item fires it; passing null clears it.
        setOnClickListener(listener)
    }
}
