/*
 * Shows one purchased line of an order detail screen. The layout is inflated when the view is
 * built. A caller then hands over the whole order with setData, picks a line with setIndex, and
 * calls setView, which copies that line's image, texts, price unit, count and price into the child
 * views; setView must run after setData.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.OrderDetailBean
import com.elsatia.calligraphy.module.mall.model.bean.OrderSubItemBean
import com.elsatia.calligraphy.util.ImageLoadUtil
import kotlinx.android.synthetic.main.order_detail_product_item.view.*

class OrderDetailProductItem@JvmOverloads constructor(context: Context, attrs: AttributeSet? =null,defStyleAttr:Int =0):FrameLayout(context,attrs,defStyleAttr) {
    private lateinit var orderBean:OrderDetailBean

    private var index = 0;//记录是第几个item

    init {
        LayoutInflater.from(context).inflate(R.layout.order_detail_product_item,this,true)
    }

    fun setData(data:OrderDetailBean)
    {
        orderBean = data;
    }

    fun setIndex(index:Int)
    {
        this.index = index;

    }

    fun setView()
    {
        // Throws if setData was never called, if index is past the end of items, or if the element
        // is not an OrderSubItemBean.
        val data  = orderBean.items[index] as OrderSubItemBean
        ImageLoadUtil.load(getContext(),product_iv,data.product_sku.image)
        desc_tv.text = data.product_sku.description;
        sku_tv.text = data.product_sku.title;
        // A gold value of 1 shows 金币; any other value, for example 0, shows 银币.
        val unit = if(data.product.gold  == 1){"金币" } else{"银币"};
        price_unit_tv.text = unit;

        count_tv.text = data.amount.toString()+"件";
        price_tv.text = data.price.toString()
    }


}
