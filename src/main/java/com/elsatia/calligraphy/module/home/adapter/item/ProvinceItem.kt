/*
 * Row view for one province that inflates province_item, shows the province name and mirrors the
 * bean's isSelect flag onto the text view's selected state.
 */
package com.elsatia.calligraphy.module.home.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.home.model.bean.Province
import kotlinx.android.synthetic.main.province_item.view.*

class ProvinceItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.province_item, this, true)
    }

    fun setData(province: Province) {
        province_name_tv.text = province.name
        // Only the selected state changes here, and the view keeps no selection of its own, so
        // callers must call setData again after changing isSelect.
        province_name_tv.isSelected = province.isSelect
    }

    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
