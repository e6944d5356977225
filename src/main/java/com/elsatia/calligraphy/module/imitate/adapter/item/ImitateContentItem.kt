/*
 * Row for one content entry: setData stores the bean, hides the try-see icon and shows the title,
 * and the click handler is set separately.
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
import com.elsatia.calligraphy.module.imitate.model.bean.ContentBean

/**
 * Imitate Content Item
 */
class ImitateContentItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the last bound bean and is public so a click handler can read it. It stays null until
     * setData first runs.
     */
    var contentBean: ContentBean? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.imitate_content_item, this, true)
    }

    fun setData(contentBean: ContentBean) {
        this.contentBean = contentBean

        // This icon is hidden on every bind, and no code here shows it again.
        findViewById<ImageView>(R.id.try_see_iv).visibility = View.GONE
        findViewById<TextView>(R.id.title_tv).text = contentBean.title
    }

    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
