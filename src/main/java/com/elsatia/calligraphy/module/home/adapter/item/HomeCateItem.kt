/*
 * Shows one category cell, with the icon loaded through ImageLoadUtil and the name from a
 * CateBean; a click anywhere on the cell goes to the listener given to setClickListener.
 */
package com.elsatia.calligraphy.module.home.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.home.model.bean.CateBean
import com.elsatia.calligraphy.util.ImageLoadUtil

class HomeCateItem : FrameLayout {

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
        LayoutInflater.from(context).inflate(R.layout.home_cate_item, this, true)
    }

    /**
     * Each call overwrites both the icon and the name, so a reused cell can be bound again with
     * another CateBean.
     */
    fun setData(cateBean: CateBean) {
        ImageLoadUtil.load(context, findViewById(R.id.icon_iv), cateBean.icon)
        findViewById<TextView>(R.id.name_tv).text = cateBean.name
    }
    fun setClickListener(listener: OnClickListener?) {
        // Registered on the item itself, so a tap anywhere inside the cell triggers it; passing
        // null clears it.
        setOnClickListener(listener)
    }
}
