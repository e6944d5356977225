/*
 * A selectable text chip that sets up its own look in the init block: a selector drawable and a
 * color state list make the background and text follow the view's state, and writing
 * attributeValue keeps the stored value and the shown text in step.
 */
package com.elsatia.calligraphy.module.mall.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.util.DensityUtil

class SkuItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {


    /**
     * Setting this also replaces the displayed text, and null clears it; reading it returns the
     * last assigned value even if the text was later changed directly.
     */
    var attributeValue: String? = null
        set(value) {
            field = value
            text = value
        }

    init {
        setBackgroundResource(R.drawable.sku_item_selector)
        setTextColor(resources.getColorStateList(R.color.sku_item_text_selector))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        setSingleLine()
        gravity = Gravity.CENTER
        // Only horizontal padding is set; the height comes from minHeight, and gravity centers the
        // single line inside it.
        setPadding(DensityUtil.dip2px(10f), 0, DensityUtil.dip2px(10f), 0)
        minHeight = DensityUtil.dip2px(30f)
    }
}
