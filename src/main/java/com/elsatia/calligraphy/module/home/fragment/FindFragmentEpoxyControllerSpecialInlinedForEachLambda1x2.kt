/*
 * Click handler for one activity row on the discovery tab. It keeps the ActivityBean it was
 * created with and, on tap, opens activity detail for that bean's id through the hosting
 * fragment's context.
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
 * 线下活动点击：打开活动详情
 */
internal class FindFragmentEpoxyControllerSpecialInlinedForEachLambda1x2(
    private val `active`: ActivityBean,
    private val `parent`: FindFragmentEpoxyControllerClosure,
    private val `controller`: EpoxyController
) : OnModelClickListener<ActivityItemModel_, ActivityItem> {
    override fun onClick(
        model_: ActivityItemModel_,
        `item`: ActivityItem,
        `view`: View,
        position: Int
    ) {
        // The fragment must still be attached, since context!! throws on a null context.
        ActiveDetailActivity.toActivity(parent.fragment.context!!, active.id)
    }
}
