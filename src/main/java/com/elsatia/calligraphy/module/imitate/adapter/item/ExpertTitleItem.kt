/*
 * Title row for the teacher imitation section, where setData only replaces the title text of the
 * inflated layout.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.elsatia.calligraphy.R

/**
 * 老师的临帖 标题 Item
 */
class ExpertTitleItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.expert_title_item, this, true)
    }

    /**
     * Called on every bind, and no other state is held, so the view can be reused for any title.
     */
    fun setData(title: String) {
        findViewById<TextView>(R.id.title_tv).text = title
    }
}
