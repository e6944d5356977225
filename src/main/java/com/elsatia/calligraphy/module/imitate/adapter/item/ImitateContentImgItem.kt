/*
 * Copybook character cell: setData loads the character image, shows its title and sets the VIP
 * badge from the bean's free flag. setClickListener lets the owner react to taps anywhere on the
 * cell.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.imitate.model.bean.ContentImgBean
import com.elsatia.calligraphy.util.ImageLoadUtil

/**
 * Content Img Item (字帖Item)
 */
class ImitateContentImgItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.imitate_content_img_item, this, true)
    }

    fun setData(contentImgBean: ContentImgBean) {
        ImageLoadUtil.load(context, findViewById<ImageView>(R.id.img_iv), contentImgBean.images ?: "")
        findViewById<TextView>(R.id.char_tv).text = contentImgBean.title

        // free == 1 hides the badge and any other number shows it, so 0 shows it. A null value
        // leaves the badge as it was, so a reused view may still show the previous bean's badge
        // state.
        when (contentImgBean.free) {
            null -> {
            }
            1    -> findViewById<ImageView>(R.id.need_vip_iv).visibility = View.GONE
            else -> findViewById<ImageView>(R.id.need_vip_iv).visibility = View.VISIBLE
        }
    }

    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
