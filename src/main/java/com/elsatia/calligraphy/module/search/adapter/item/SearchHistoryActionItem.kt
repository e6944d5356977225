/*
 * A row holding one action label. setData sets the label text. The expandable flag is only stored
 * in isExpand for callers to read.
 */
package com.elsatia.calligraphy.module.search.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.elsatia.calligraphy.R
import kotlinx.android.synthetic.main.search_history_action_item.view.*

class SearchHistoryActionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var isExpand = false

    init {
        LayoutInflater.from(context).inflate(R.layout.search_history_action_item, this, true)
    }

    fun setData(searchKey: CharSequence) {
        action_tv.text = "$searchKey"
    }

    fun setSearchHistoryExpandable(expandable: Boolean) {
        isExpand = expandable
    }

    fun setClickListener(listener: View.OnClickListener?) {
        // Only the label is clickable, not the whole row.
        action_tv.setOnClickListener(listener)
    }
}
