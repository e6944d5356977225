/*
 * Shows one SKU line of an order being confirmed as an Epoxy row: the layout is inflated once, and
 * each bind passes a ConfirmSkuBean to setData, which fills the image, texts and price.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.ConfirmSkuBean
import com.elsatia.calligraphy.util.ImageLoadUtil

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class ConfirmProductItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById calls in setData can reach them.
        LayoutInflater.from(context).inflate(R.layout.confirm_product_item, this, true)
    }

    @ModelProp
    fun setData(skuBean: ConfirmSkuBean) {
        ImageLoadUtil.load(context, findViewById<ImageView>(R.id.product_iv), skuBean.image)
        findViewById<TextView>(R.id.desc_tv).text = skuBean.description
        findViewById<TextView>(R.id.sku_tv).text = skuBean.title
        // gold equal to 1 selects the first unit label; any other value, such as 0 or 2, selects
        // the second.
        val priceUnit = if (skuBean.gold == 1) "金币" else "银币"
        findViewById<TextView>(R.id.price_unit_tv).text = priceUnit
        findViewById<TextView>(R.id.count_tv).text = "${skuBean.amount}件"
        findViewById<TextView>(R.id.price_tv).text = skuBean.price.toString()
    }

}
