/*
 * A frame view for one choice in the sort popup of search results. init inflates the layout.
 * setData shows the option's title and marks it chosen through the title's selected state.
 * setClickListener puts the tap handler on the whole row.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.ProductSearchSortBean

/**
 * 搜索结果排序弹窗中的一个排序方式
 */
class ProductSearchSortItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.product_search_sort_item, this, true)
    }

    fun setData(productSearchSortBean: ProductSearchSortBean) {
        val titleTv = findViewById<TextView>(R.id.title_tv)
        titleTv.text = productSearchSortBean.title
        // The highlight follows only the bean's isSelect flag; this view never toggles it on its
        // own, including when it is tapped.
        titleTv.isSelected = productSearchSortBean.isSelect
    }

    fun setClickListener(listener: OnClickListener?) {
        // The whole row receives taps; null clears the handler.
        setOnClickListener(listener)
    }
}
