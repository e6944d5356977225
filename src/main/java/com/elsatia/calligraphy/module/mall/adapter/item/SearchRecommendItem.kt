/*
 * A row view that inflates its layout into itself, shows one keyword in its text view and lets the
 * caller make the whole row clickable.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.elsatia.calligraphy.R

/**
 * @describe
 * 搜索页面为你推荐view
 */
class SearchRecommendItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.search_recommend_item, this, true)
    }

    fun setData(keyword: String) {
        val tv = findViewById<TextView>(R.id.keyword_tv)
        tv.text = keyword
    }

    fun setClickListener(listener: View.OnClickListener?){
        // The listener is set on this FrameLayout itself rather than on a child, so the view
        // passed to it is this row.
        setOnClickListener(listener)
    }


}
