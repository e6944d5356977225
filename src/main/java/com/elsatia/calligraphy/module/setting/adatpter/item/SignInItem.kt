/*
 * Custom view for the daily sign-in and share tasks that inflates its layout into itself. setData
 * fills both reward texts and sets the button and share label states from the bean's today_checked
 * and daily_share flags. setClickListener gives the sign-in button and the share label the same
 * listener, so that listener tells them apart by the clicked view.
 */
package com.elsatia.calligraphy.module.setting.adatpter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.setting.model.bean.SignInInfoBean
import com.elsatia.calligraphy.widget.ShapeTextView

class SignInItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.sign_in_item, this, true)
    }

    fun setData(data: SignInInfoBean) {
        findViewById<TextView>(R.id.reward_score_tv).text = data.text3
        // A today_checked of 1 disables the button and changes its label, so it can't be tapped
        // again. Any other value re-enables it, which matters when setData is called again with
        // new data.
        if (data.today_checked == 1) {
            findViewById<Button>(R.id.sign_in_btn).isEnabled = false
            findViewById<Button>(R.id.sign_in_btn).text = "已领取银币"
        } else {
            findViewById<Button>(R.id.sign_in_btn).isEnabled = true
            findViewById<Button>(R.id.sign_in_btn).text = "领取银币"
        }
        findViewById<TextView>(R.id.share_reward_score_tv).text = data.text4
        // Only the label text changes here. The share label keeps its click listener whatever
        // daily_share holds.
        if (data.daily_share == 1) {
            findViewById<ShapeTextView>(R.id.share_sign_in_tv).text = "已完成"
        } else {
            findViewById<ShapeTextView>(R.id.share_sign_in_tv).text = "去完成"
        }
    }

    /**
     * The listener is set on the two child views, not on this FrameLayout, so taps elsewhere in
     * the item do nothing.
     */
    fun setClickListener(listener: View.OnClickListener?) {
        findViewById<Button>(R.id.sign_in_btn).setOnClickListener(listener)
        findViewById<ShapeTextView>(R.id.share_sign_in_tv).setOnClickListener(listener)
    }
}
