/*
 * A chapter cell view that inflates chinese_content_item and shows only the bean's image, with
 * rounded corners. The bean's title and free flag are not used here.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateVideoBean
import com.elsatia.calligraphy.util.ImageLoadUtil
import kotlinx.android.synthetic.main.chinese_content_item.view.*

/**
 * 中小楷章节
 */
class ChineseContentItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.chinese_content_item, this, true)
    }

    fun setData(chapterBean: ImitateVideoBean) {
        // A null image URL is passed to the loader as an empty string.
        ImageLoadUtil.loadRounder(context, img_iv, url = chapterBean.images ?: "")
    }

    // The listener must be non-null, so clicks cannot be cleared through this method.
    fun setClickListener(listener: OnClickListener) {
        setOnClickListener(listener)
    }
}
