/*
 * A frame view for one product cell in the two-column grid. init inflates the layout. setData
 * fills the cover image, title, price, coin unit and sold count from a ProductBean. setIndex sets
 * the cell's side margins from its position, and setClickListener sets the tap handler on the
 * whole cell. Each method looks its views up on every call, so the methods can be called in any
 * order after construction.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.ProductBean
import com.elsatia.calligraphy.util.DensityUtil
import com.elsatia.calligraphy.util.ImageLoadUtil

/**
 * 商品列表（两列网格）中的一个商品
 */
class ProductItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.product_item, this, true)
    }

    fun setData(productBean: ProductBean) {
        // An empty image list skips loading and leaves the ImageView as it was; otherwise only the
        // first image is used as the cover.
        if (productBean.image.isNotEmpty()) {
            ImageLoadUtil.load(context, findViewById<ImageView>(R.id.img_iv), productBean.image[0])
        }
        findViewById<TextView>(R.id.title_tv).text = productBean.title
        findViewById<TextView>(R.id.price_tv).text = productBean.price
        // Only gold == 1 means gold coins (金币); every other value shows silver coins (银币).
        findViewById<TextView>(R.id.price_unit_tv).text = if (productBean.gold == 1) "金币" else "银币"
        findViewById<TextView>(R.id.sold_count_tv).text = "已售${productBean.sold_count}件"
    }

    // 左列与右列的外边距不同
    fun setIndex(index: Int) {
        // The cast requires root_ll to sit directly in this FrameLayout, because only then are its
        // params FrameLayout.LayoutParams.
        val params = findViewById<LinearLayout>(R.id.root_ll).layoutParams as FrameLayout.LayoutParams
        // An even index (0, 2, …) is the left column, with 15dp on the outer edge and 5dp toward
        // the middle. An odd index mirrors this, so two neighbours leave a 10dp gutter between
        // them.
        if (index % 2 == 0) {
            params.leftMargin = DensityUtil.dip2px(15f)
            params.rightMargin = DensityUtil.dip2px(5f)
        } else {
            params.leftMargin = DensityUtil.dip2px(5f)
            params.rightMargin = DensityUtil.dip2px(15f)
        }
        // Assigning the params back makes the view request a new layout with the changed margins.
        findViewById<LinearLayout>(R.id.root_ll).layoutParams = params
    }

    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
