/*
 * Inflates mall_cate_item into itself and shows one category's title; the listener goes on the
 * whole frame, so a tap anywhere on the item fires it.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.MallCateBean
import kotlinx.android.synthetic.main.mall_cate_item.view.*

class MallCateItem @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.mall_cate_item,this,true)
    }
    fun setData(cate: MallCateBean){
        cate_tv.text = cate.title
    }
    fun setClickListener(listener: View.OnClickListener?){
        // Passing null clears any earlier listener on the frame.
        setOnClickListener(listener)
    }
}
