/*
 * Banner page holder that inflates welcome_item_layout and shows the bound Int, a drawable
 * resource id, in iv_welcome.
 */
package com.elsatia.calligraphy.module.splash.activity

import android.view.View
import android.widget.ImageView

import com.elsatia.calligraphy.R
import com.zhpan.bannerview.holder.ViewHolder

class WelcomeViewHolder : ViewHolder<Int> {

    override fun getLayoutId(): Int = R.layout.welcome_item_layout

    override fun onBind(itemView: View, data: Int, position: Int, size: Int) {
        itemView.findViewById<ImageView>(R.id.iv_welcome).setImageResource(data)
    }
}
