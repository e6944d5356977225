/*
 * A row for one past search keyword with a clear icon. It has two listeners: one for the whole row
 * through root_rl, and one for the icon. A tap on the icon goes to its own listener.
 */
package com.elsatia.calligraphy.module.search.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.elsatia.calligraphy.R
import kotlinx.android.synthetic.main.search_history_item.view.*

class SearchHistoryItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.search_history_item, this, true)
    }

    fun setData(searchKey: CharSequence) {
        // Any CharSequence is shown as its string form.
        search_key_tv.text = "$searchKey"
    }

    fun setClearClickListener(listener: View.OnClickListener?) {
        clear_history_iv.setOnClickListener(listener)
    }

    fun setClickListener(listener: View.OnClickListener?) {
        root_rl.setOnClickListener(listener)
    }
}
