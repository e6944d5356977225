/*
 * Header for a content page: setData shows the imitation title and loads its image into the
 * inflated layout, using the ImitateBean type from the search module.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.search.model.bean.ImitateBean
import com.elsatia.calligraphy.util.ImageLoadUtil

/**
 * 内容的标题图片 Item
 */
class ImitateContentHeaderItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.imitate_content_header_item, this, true)
    }

    fun setData(imitateBean: ImitateBean) {
        findViewById<TextView>(R.id.title_tv).text = imitateBean.title
        // images goes to the loader as it is, while the other items here map null to an empty
        // string first.
        ImageLoadUtil.load(context, findViewById<ImageView>(R.id.imitate_iv), imitateBean.images)
    }
}
