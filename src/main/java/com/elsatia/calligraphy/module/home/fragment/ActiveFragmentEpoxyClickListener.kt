/*
 * Opens the detail screen when an activity list item's Epoxy model is clicked, taking the id from
 * the clicked model's data and reaching the fragment through the closure that built the model.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.elsatia.calligraphy.module.home.activity.ActiveDetailActivity
import com.elsatia.calligraphy.module.home.adapter.item.ActivityItem
import com.elsatia.calligraphy.module.home.adapter.item.ActivityItemModel_
import com.elsatia.calligraphy.module.home.model.bean.ActivityBean

/**
 * @Description 列表点击事件
 */
internal class ActiveFragmentEpoxyClickListener(
    val active: ActivityBean,
    val builder: ActiveFragmentEpoxyControllerClosure,
    val controller: EpoxyController
) : OnModelClickListener<ActivityItemModel_, ActivityItem> {

    override fun onClick(
        model: ActivityItemModel_,
        parentView: ActivityItem,
        clickedView: View,
        position: Int
    ) {
        // The !! requires the fragment to be attached, since a null context throws here.
        ActiveDetailActivity.toActivity(builder.fragment.context!!, model.data().id)
    }
}
