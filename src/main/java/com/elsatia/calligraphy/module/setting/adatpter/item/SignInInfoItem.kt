/*
 * Custom view that inflates the sign-in summary layout into itself and fills it from a
 * SignInInfoBean: a score line, two text lines, and a row with one day cell per entry in charts.
 * Each setData call rebuilds that row from scratch. It splits the screen width minus a margin
 * evenly among the cells, hides the outer dividers at both ends, and picks a blue or gray icon
 * from each entry's checked flag. setClickListener puts a single listener on the whole view.
 */
package com.elsatia.calligraphy.module.setting.adatpter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.setting.model.bean.SignInInfoBean
import com.elsatia.calligraphy.util.DensityUtil

class SignInInfoItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.sign_in_info_item, this, true)
    }

    fun setData(data: SignInInfoBean) {
        findViewById<TextView>(R.id.my_score_tv).text = "我的银币：${data.socre}"
        findViewById<TextView>(R.id.continue_sign_tv).text = data.text1
        findViewById<TextView>(R.id.reward_tip_tv).text = data.text2
        // Clearing the row first stops repeated setData calls from stacking earlier day cells
        // after the new ones.
        findViewById<LinearLayout>(R.id.sign_info_ll).removeAllViews()
        // For example, if screenW is 1080 and dip2px(30f) returns 90, seven cells each get 990 / 7
        // = 141 px. Integer division drops the remainder.
        val w = DensityUtil.screenW - DensityUtil.dip2px(30f)
        val num = data.charts.size
        // With an empty charts list the loop never runs, so the row stays empty and w / num is
        // never computed with num at zero.
        for (index in 0 until num) {
            // The cell is inflated without a parent, so its root layout params from XML are not
            // applied; explicit params are set below.
            val v = LayoutInflater.from(context).inflate(R.layout.sign_day_item, null)
            val leftDivider = v.findViewById<View>(R.id.left_divider_view)
            val rightDivider = v.findViewById<View>(R.id.right_divider_view)
            // The first cell hides its left divider and the last hides its right one, so dividers
            // show only between cells. A single cell hides both.
            if (index == 0) {
                leftDivider.visibility = View.INVISIBLE
            } else {
                leftDivider.visibility = View.VISIBLE
            }
            val sign = data.charts[index]
            if (index == num - 1) {
                rightDivider.visibility = View.INVISIBLE
            } else {
                rightDivider.visibility = View.VISIBLE
            }
            val daySignIv = v.findViewById<ImageView>(R.id.day_sign_iv)
            val rewardScoreTipTv = v.findViewById<TextView>(R.id.reward_score_tip_tv)
            val dayNumTv = v.findViewById<TextView>(R.id.day_num_tv)
            rewardScoreTipTv.text = sign.score
            dayNumTv.text = sign.day
            // Only a checked value of 1 gives the blue icon. Any other value gives gray.
            if (sign.checked == 1) {
                daySignIv.setImageResource(R.mipmap.day_sign_blue)
            } else {
                daySignIv.setImageResource(R.mipmap.day_sign_gray)
            }
            val layoutParams = LinearLayout.LayoutParams(w / num, ViewGroup.LayoutParams.WRAP_CONTENT)
            v.layoutParams = layoutParams
            findViewById<LinearLayout>(R.id.sign_info_ll).addView(v)
        }
    }

    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
