/*
 * Row view for one video course that shows its title, play count, learner count and cover image,
 * then highlights keyWord inside the title. keyWord is shared state: setHighLight stores it and
 * re-highlights the current title, and setData applies whatever keyword was stored last.
 */
package com.elsatia.calligraphy.module.home.adapter.item

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.extension.highLightKeyWord
import com.elsatia.calligraphy.module.home.model.bean.VideoBean
import com.elsatia.calligraphy.util.ImageLoadUtil
import kotlinx.android.synthetic.main.video_course_item.view.*

class VideoCourseItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    var keyWord:String = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.video_course_item, this, true)
    }

    fun setData(imitateBean: VideoBean) {

        title_tv.text = imitateBean.title
        video_view_count_tv.text = "${imitateBean.clicks}播放"
        page_view_count_tv.text = "${imitateBean.buy_num}人在学"

        // A null image URL is replaced with an empty string before it is passed to the loader.
        ImageLoadUtil.load(context, img_iv, imitateBean.images ?: "")

        title_tv.highLightKeyWord(keyWord, Color.parseColor("#ff0000"))
    }

    fun setHighLight(keyWord: CharSequence){
        this@VideoCourseItem.keyWord = keyWord.toString()
        // Resetting the text to its plain string removes earlier highlight spans before the new
        // keyword is applied.
        title_tv.text = title_tv.text.toString()
        title_tv.highLightKeyWord(this@VideoCourseItem.keyWord, Color.parseColor("#ff0000"))
    }

    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
