/*
 * FlowLayout that rebuilds its children from a list of strings, one TagView each with 10 dp
 * spacing, and forwards clicks to the stored listener with the tag's index and text.
 */
package com.elsatia.calligraphy.widget.tagview

import android.content.Context
import android.util.AttributeSet
import com.elsatia.calligraphy.module.mall.widget.FlowLayout
import com.elsatia.calligraphy.util.DensityUtil

/**
 * 标签流式布局（换行由 FlowLayout 完成）：点击标签回调它的位置和文字。
 */
class TagContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr) {

    private var onTagClickListener: TagView.OnTagClickListener? = null

    init {
        childSpacing = DensityUtil.dip2px(10f)
        rowSpacing = DensityUtil.dip2px(10f)
    }

    fun setTags(tags: List<String>) {
        removeAllViews()
        tags.forEachIndexed { position, text ->
            val tagView = TagView(context, text)
            // The listener is read at click time, so it may be set before or after setTags.
            tagView.setOnClickListener { onTagClickListener?.onTagClick(position, text) }
            addView(tagView)
        }
    }

    fun setOnTagClickListener(listener: TagView.OnTagClickListener) {
        onTagClickListener = listener
    }
}
