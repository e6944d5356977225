/*
 * Epoxy row for one lesson in a course's content list. The serial and data props are stored in
 * fields, and setting data also fills the title, trial badge and stats. The @AfterPropsSet step
 * runs after both props for the same bind and reads both fields. It then shows either the padded
 * lesson number or a playing icon.
 */
package com.elsatia.calligraphy.module.course.adapter.item

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.course.model.bean.CourseContentBean
import com.elsatia.calligraphy.widget.ShapeTextView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CourseContentItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Zero-based position of the lesson; the label shows this value plus one.
     */
    private var serial: Int? = null
    /**
     * Kept so the after-props step can check isSelect.
     */
    private var contentBean: CourseContentBean? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.course_content_item, this, true)
    }

    @ModelProp
    fun setSerial(serial: Int) {
        this.serial = serial
    }

    @ModelProp
    fun setData(contentBean: CourseContentBean) {
        this.contentBean = contentBean

        // Only free == 1 adds the trial prefix to the title; any other value shows the plain
        // title.
        if (contentBean.free == 1) {
            findViewById<TextView>(R.id.title_tv).text = "【试看】${contentBean.title}"
        } else {
            findViewById<TextView>(R.id.title_tv).text = contentBean.title.toString()
        }

        // The selected lesson's title gets a different colour. Both branches set a colour, so a
        // recycled row never keeps the old one.
        if (contentBean.isSelect) {
            findViewById<TextView>(R.id.title_tv).setTextColor(Color.parseColor("#FFEF1510"))
        } else {
            findViewById<TextView>(R.id.title_tv).setTextColor(Color.parseColor("#FF21282E"))
        }

        // The trial badge is hidden only when free is 0. Any other value shows it, even where the
        // title has no trial prefix.
        if (contentBean.free == 0) {
            findViewById<ShapeTextView>(R.id.try_see_tv).visibility = View.GONE
        } else {
            findViewById<ShapeTextView>(R.id.try_see_tv).visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.video_view_count_tv).text = "${contentBean.clicks}播放"
        findViewById<TextView>(R.id.video_long_tv).text = "${contentBean.play_time}"
        findViewById<TextView>(R.id.video_update_time_tv).text = "${contentBean.time}"
        // The update time is filled in but hidden right away.
        findViewById<TextView>(R.id.video_update_time_tv).visibility = View.GONE
    }

    @AfterPropsSet
    fun setSerialAndPlay() {
        val data = this.contentBean
        // A selected lesson shows a playing icon instead of its number. Otherwise serial 0 shows
        // "01", serial 8 shows "09" and serial 9 shows "10".
        if (data == null || !data.isSelect) {
            // Displayed number is serial + 1, zero-padded to two digits
            if (serial!! < 9) {
                findViewById<TextView>(R.id.serial_tv).text = '0'.toString() + (serial!! + 1)
            } else {
                findViewById<TextView>(R.id.serial_tv).text = (serial!! + 1).toString()
            }

            // Clears any icon a recycled row may still carry from when it was selected.
            findViewById<TextView>(R.id.serial_tv).setCompoundDrawables(
                null,
                null,
                null,
                null
            )
        } else {
            // The text is cleared so that only the playing icon shows.
            findViewById<TextView>(R.id.serial_tv).text = ""

            val drawable = context.resources.getDrawable(R.mipmap.playing)
            // 设置图片宽高
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            findViewById<TextView>(R.id.serial_tv).setCompoundDrawables(drawable, null, null, null)
        }
    }


    @CallbackProp
    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }


}
