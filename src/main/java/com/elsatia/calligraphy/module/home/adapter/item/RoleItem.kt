/*
 * Row view for one role choice. setData fills in the name, the description and an icon drawable
 * from the bean, and marks the root container selected when the bean is.
 */
package com.elsatia.calligraphy.module.home.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.home.model.bean.RoleBean
import kotlinx.android.synthetic.main.role_item.view.*

class RoleItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.role_item, this, true)
    }

    fun setData(roleBean: RoleBean) {
        name_tv.text = roleBean.name
        desc_tv.text = roleBean.desc
        icon_iv.setImageResource(roleBean.iconId)
        // Selection is set on root_rl rather than on this FrameLayout, so the inflated container
        // carries the state.
        root_rl.isSelected = roleBean.isSelected
    }

    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
