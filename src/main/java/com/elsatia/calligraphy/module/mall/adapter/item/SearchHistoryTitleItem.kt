/*
 * A header view that inflates its layout into itself and forwards a caller's click handler to the
 * delete icon inside it.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.elsatia.calligraphy.R

/**
 * @describe
 * 搜索页面
 */
class SearchHistoryTitleItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        // attachToRoot true puts the inflated views under this FrameLayout, so the findViewById
        // call below can find delete_iv.
        LayoutInflater.from(context).inflate(R.layout.search_history_title_item, this, true)
    }


    fun setClickListener(listener: View.OnClickListener?) {
        findViewById<ImageView>(R.id.delete_iv).setOnClickListener(listener)
    }
}
