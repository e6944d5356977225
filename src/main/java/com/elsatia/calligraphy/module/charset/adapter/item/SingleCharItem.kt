/*
 * Epoxy item view for one character, which @ModelView turns into a model that saves view state.
 * Because init inflates single_char_item into this FrameLayout, the img_iv and desc_tv lookups in
 * the prop setters can find their views. Each prop updates one of those views, and the click
 * callback covers the whole item.
 */
package com.elsatia.calligraphy.module.charset.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.charset.model.bean.CharBean
import com.elsatia.calligraphy.util.ImageLoadUtil

import kotlinx.android.synthetic.main.single_char_item.view.*

@ModelView(saveViewState = true)
class SingleCharItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context!!).inflate(R.layout.single_char_item, this, true)
    }

    /**
     * 蒙版
     */
    @ModelProp
    fun charBg(bgResId: Int) {
        img_iv.setBackgroundResource(bgResId)
    }

    @ModelProp
    fun setData(charBean: CharBean) {
        ImageLoadUtil.loadNetSvg(context!!, img_iv, charBean.path)
        // For post_name "A" and author "B", the label reads "A-B".
        desc_tv.text = "${charBean.post_name}-${charBean.author}"
    }

    @CallbackProp
    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

}
