/*
 * Shows a question bank card whose image, content description and margins are all chosen by
 * setSerial from whether the position is even or odd. The card has no data binding, so the serial
 * is its only input. A click on the whole card goes to the listener given to setClickListener.
 */
package com.elsatia.calligraphy.module.home.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.util.DensityUtil

class HomeQuestionItem : FrameLayout {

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
        LayoutInflater.from(context).inflate(R.layout.home_question_item, this, true)
    }


    /**
     * The serial is not stored; each call rewrites the margins, the image and the description for
     * the parity it is given.
     */
    fun setSerial(serial: Int) {

        var params: FrameLayout.LayoutParams =
            findViewById<LinearLayout>(R.id.root_ll).layoutParams as FrameLayout.LayoutParams
        params.leftMargin = DensityUtil.dip2px(15f)

        // Even serials get the senior_question image with 15dp left and 7.5dp right margins, and
        // odd serials get junior_question with 7.5dp left and 15dp right; an even card beside an
        // odd one has 15dp of inner margin between them.
        if (serial % 2 == 0) {
            params.leftMargin = DensityUtil.dip2px(15f)
            params.rightMargin = DensityUtil.dip2px(7.5f)
            findViewById<ImageView>(R.id.img_iv).setBackgroundResource(R.mipmap.senior_question)
            findViewById<ImageView>(R.id.img_iv).contentDescription = "高考题库"
        } else {
            params.leftMargin = DensityUtil.dip2px(7.5f)
            params.rightMargin = DensityUtil.dip2px(15f)
            findViewById<ImageView>(R.id.img_iv).setBackgroundResource(R.mipmap.junior_question)
            findViewById<ImageView>(R.id.img_iv).contentDescription = "中考题库"
        }
    }

    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
