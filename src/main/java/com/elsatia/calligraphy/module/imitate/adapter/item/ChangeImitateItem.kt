/*
 * A list cell view that inflates its own layout and fills it from an ImitateVideoBean. The title
 * text appears only when no image URL is available, and a VIP badge shows unless the bean is
 * marked free.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateVideoBean
import com.elsatia.calligraphy.util.ImageLoadUtil
import kotlinx.android.synthetic.main.change_imitate_item.view.*

/**
 * 临摹多类别item
 */
class ChangeImitateItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.change_imitate_item, this, true)
    }

    fun setData(imitateBean: ImitateVideoBean) {
        // With no image, the title stands in for it, and clearing the drawable stops a recycled
        // cell from showing an old picture. For example, images "" shows the title, while a
        // non-empty URL shows the picture with a blank title.
        if (TextUtils.isEmpty(imitateBean.images)) {
            title_tv.text = imitateBean.title
            img_iv.setImageDrawable(null)
        } else {
            title_tv.text = ""
            ImageLoadUtil.load(context, img_iv, imitateBean.images ?: "")
        }
        // Only free == 1 hides the badge; null, 0 or any other value shows it.
        if (imitateBean.free == null || imitateBean.free != 1){
            need_vip_iv.visibility = View.VISIBLE
        }else{
            need_vip_iv.visibility = View.GONE
        }
    }

    // A null listener removes click handling from the whole cell.
    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
