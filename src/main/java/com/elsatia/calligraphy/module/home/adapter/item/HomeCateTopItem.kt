/*
 * Inflates a fixed category-top layout that takes no data; its only behavior is passing clicks on
 * the whole item to the listener given to setClickListener.
 */
package com.elsatia.calligraphy.module.home.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.elsatia.calligraphy.R

class HomeCateTopItem : FrameLayout {

    constructor(context: Context) : this(context, null) {

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateContent(context)

    }

    private fun inflateContent(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.home_cate_top_item, this, true)
    }

    /**
     * No child view is targeted, so the whole item area responds to the tap.
     */
    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
