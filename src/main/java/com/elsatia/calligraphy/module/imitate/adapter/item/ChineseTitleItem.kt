/*
 * A section header view that inflates chinese_title_item and shows the title of a ChineseBean. It
 * has no click handling of its own.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.imitate.model.bean.ChineseBean
import kotlinx.android.synthetic.main.chinese_title_item.view.*

/**
 * 中小楷分页标题
 */
class ChineseTitleItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.chinese_title_item, this, true)
    }

    fun setData(chineseBean: ChineseBean) {
        // The title is set as given, with no fallback text when it is empty.
        title_tv.text = chineseBean.title
    }
}
