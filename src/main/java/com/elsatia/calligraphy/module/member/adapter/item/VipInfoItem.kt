package com.elsatia.calligraphy.module.member.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.member.model.bean.VipInfoBean

class VipInfoItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.vip_info_item, this, true)
    }

    fun setData(data: VipInfoBean){

        findViewById<TextView>(R.id.vip_title_tv).text = data.title
        findViewById<TextView>(R.id.price_tv).text = "${data.price}元"
        // The badge shows only when exp_time is exactly 0, so exp_time 30 hides it. INVISIBLE
        // rather than GONE keeps its space, so rows line up either way.
        if(data.exp_time == 0){
            findViewById<ImageView>(R.id.recommend_iv).visibility = View.VISIBLE
        }else{
            findViewById<ImageView>(R.id.recommend_iv).visibility = View.INVISIBLE
        }
        findViewById<ImageView>(R.id.pay_select_iv).isSelected = data.isSelect
    }

    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
