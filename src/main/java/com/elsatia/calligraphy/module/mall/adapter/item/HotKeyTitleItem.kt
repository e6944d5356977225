/*
 * Epoxy row view that inflates a fixed title layout into itself and exposes only a click callback,
 * applied to the whole row.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.elsatia.calligraphy.R

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class HotKeyTitleItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.hot_key_title_item, this, true)
    }

    /**
     * As a callback prop the listener may be null, which clears click handling; Epoxy also resets
     * it to null when the view is recycled, so a stale listener does not carry over.
     */
    @CallbackProp
    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

}
