/*
 * Home screen row view that inflates its layout into itself and holds no data, only an optional
 * click listener.
 */
package com.elsatia.calligraphy.module.home.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.elsatia.calligraphy.R

class HomeVipItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Passing this with attachToRoot true makes the FrameLayout the parent of the inflated
        // layout.
        LayoutInflater.from(context).inflate(R.layout.home_vip_item, this, true)
    }

    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
