/*
 * A frame view that shows the product image carousel on the detail page. setData hands the bean's
 * image list to the BannerLayout that the layout inflated in init.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.adapter.MallBannerAdapter
import com.elsatia.calligraphy.module.mall.model.bean.ProductDetailBean
import com.elsatia.calligraphy.widget.banner.BannerLayout

/**
 * 商品详情顶部的图片轮播
 */
class ProductImgsItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.product_imgs_item, this, true)
    }

    fun setData(productDetailBean: ProductDetailBean) {
        // Each call builds a new MallBannerAdapter from the image list, replacing whatever adapter
        // the banner held before.
        findViewById<BannerLayout>(R.id.banner).setAdapter(MallBannerAdapter(context, productDetailBean.image))
    }
}
