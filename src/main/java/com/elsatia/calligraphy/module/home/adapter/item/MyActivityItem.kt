/*
 * Row view that inflates my_activity_item into itself. setData copies an activity's title and
 * creation time into two text views, and setClickListener forwards the listener to the whole row.
 */
package com.elsatia.calligraphy.module.home.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.home.model.bean.MyActivityBean
import kotlinx.android.synthetic.main.my_activity_item.view.*

class MyActivityItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.my_activity_item, this, true)
    }

    fun setData(activityBean: MyActivityBean) {
        // The title comes from the nested actives object, while the time is the record's own
        // created_at string, shown without formatting.
        title_tv.text = activityBean.actives.title
        time_tv.text = activityBean.created_at
    }

    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
