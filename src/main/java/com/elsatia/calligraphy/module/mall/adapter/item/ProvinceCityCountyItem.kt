/*
 * A frame view for one province, city or county row in the address picker. init inflates the
 * layout, setData shows the name, and setClickListener puts the tap handler on the row.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.ProvinceCityCountyBean

/**
 * 地址选择弹窗中的省、市、区县
 */
class ProvinceCityCountyItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var index = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.province_city_county_item, this, true)
    }

    fun setData(bean: ProvinceCityCountyBean) {
        // Only the name is shown; no other field of ProvinceCityCountyBean is read here.
        findViewById<TextView>(R.id.name_tv).text = bean.name
    }

    fun setIndex(index: Int) {
        this.index = index
    }

    fun setClickListener(listener: OnClickListener?) {
        // The whole row receives taps, and passing null clears the handler.
        setOnClickListener(listener)
    }
}
