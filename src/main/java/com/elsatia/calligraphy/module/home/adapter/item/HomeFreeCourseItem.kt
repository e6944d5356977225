/*
 * Shows a free course card filled from a VideoBean, with a rounded cover image, the title and a
 * learner count. setSerial sets the card's horizontal margins according to whether its position is
 * even or odd, giving alternating spacing. A click on the whole card goes to the listener given to
 * setClickListener.
 */
package com.elsatia.calligraphy.module.home.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.home.model.bean.VideoBean
import com.elsatia.calligraphy.util.DensityUtil
import com.elsatia.calligraphy.util.ImageLoadUtil
import com.elsatia.calligraphy.widget.ShapeTextView

class HomeFreeCourseItem : FrameLayout {

    private var serial: Int = 0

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
        LayoutInflater.from(context).inflate(R.layout.home_free_course_item, this, true)
    }

    fun setData(videoBean: VideoBean) {
        // A null cover URL is passed on as an empty string.
        ImageLoadUtil.loadRounder(context, findViewById(R.id.img_iv), url = videoBean.images ?: "")
        findViewById<TextView>(R.id.title_tv).text = videoBean.title
        // For example, a buy_num of 25 is shown as "25人在学".
        findViewById<ShapeTextView>(R.id.count_tv).text = "${videoBean.buy_num}人在学"
    }

    fun setSerial(serial: Int) {
        this.serial = serial
        // The cast requires root_ll's layout params to be FrameLayout params, which holds when its
        // parent is this FrameLayout; the margins are changed in place on that object.
        var params: FrameLayout.LayoutParams =
            findViewById<LinearLayout>(R.id.root_ll).layoutParams as FrameLayout.LayoutParams
        params.leftMargin = DensityUtil.dip2px(15f)

        // Even serials get a 15dp left and 10dp right margin, and odd serials get 0dp left and
        // 15dp right; a negative odd serial such as -1 gives -1 % 2 == -1 and so also takes the
        // odd branch.
        if (serial % 2 == 0) {
            params.leftMargin = DensityUtil.dip2px(15f)
            params.rightMargin = DensityUtil.dip2px(10f)
        } else {
            params.leftMargin = DensityUtil.dip2px(0f)
            params.rightMargin = DensityUtil.dip2px(15f)
        }
    }

    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
