/*
 * Row view for one invite record. It inflates invite_record_item into itself at construction.
 * setData then copies the invited user's avatar, name and phone plus the record time into the
 * layout, and shows a score line only when the record has a score.
 */
package com.elsatia.calligraphy.module.member.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.member.model.bean.InviteRecordBean
import com.elsatia.calligraphy.util.ImageLoadUtil
import kotlinx.android.synthetic.main.invite_record_item.view.*

class InvitePayRecordItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr){

    private fun initView(context: Context) {
        // attachToRoot set to true makes this FrameLayout the parent, so the synthetic view ids
        // used in setData resolve against it.
        LayoutInflater.from(context).inflate(R.layout.invite_record_item, this, true)
    }

    init {
        initView(context)
    }

    fun setData(data: InviteRecordBean) {
        ImageLoadUtil.loadCircle(context,findViewById(R.id.avatar_iv),data.invite_user.head)
        name_tv.text = data.invite_user.name
        phone_tv.text = data.invite_user.phone
        time_tv.text = data.created_at
        // A null score hides the view with GONE so no blank space remains; a score of 5 reads "+5"
        // followed by the fixed suffix.
        if (data.score != null) {
            score_tv.visibility = View.VISIBLE
            score_tv.text = "+" + data.score +"银币"
        } else {
            score_tv.visibility = View.GONE
        }
    }
}
