/*
 * Configures a section header from a type string. setData picks the title text, shows the more
 * link only for the recent section and hides the divider for the video and activity sections. For
 * the divider type it hides the whole title row. A click anywhere on the header goes to the
 * listener given to setClickListener.
 */
package com.elsatia.calligraphy.module.home.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.elsatia.calligraphy.R

class HomeContentHeaderItem : FrameLayout {

    private var type: String = ""

    constructor(context: Context) : this(context, null) {

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateContent(context)

    }

    private fun inflateContent(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.home_content_header_item, this, true)
    }

    fun setData(type: String) {
        // Reset to visible first, so a header last bound as "divider" shows its title again when
        // bound with another type.
        findViewById<RelativeLayout>(R.id.title_rl).visibility = View.VISIBLE
        // A type with no matching branch leaves whatever text title_tv already held.
        when (type) {
            "recent" -> {
                findViewById<TextView>(R.id.title_tv).text = "最近学习"
            }
            "free" -> {
                findViewById<TextView>(R.id.title_tv).text = "免费精选"
            }
            "video" -> {
                findViewById<TextView>(R.id.title_tv).text = "视频课程"
            }
            "activity" -> {
                findViewById<TextView>(R.id.title_tv).text = "线下活动"
            }
            "imitate" -> {
                findViewById<TextView>(R.id.title_tv).text = "五体临字"
            }
            "knowledge" -> {
                findViewById<TextView>(R.id.title_tv).text = "精选"
            }
            "divider" -> {
                findViewById<RelativeLayout>(R.id.title_rl).visibility = View.GONE
            }
        }
        // Only "recent" shows more_tv; for example, "free" hides it.
        if (type == "recent") {
            findViewById<TextView>(R.id.more_tv).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.more_tv).visibility = View.GONE
        }

        // "divider" is not in this check, so its divider_view stays visible while its title row is
        // gone.
        if (type == "video" || type == "activity") {
            findViewById<View>(R.id.divider_view).visibility = View.GONE
        } else {
            findViewById<View>(R.id.divider_view).visibility = View.VISIBLE
        }
    }

    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
