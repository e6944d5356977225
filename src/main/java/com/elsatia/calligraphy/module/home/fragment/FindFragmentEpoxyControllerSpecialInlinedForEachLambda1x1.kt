/*
 * Click handler for one video course row on the discovery tab. It keeps the VideoBean it was
 * created with and, on tap, opens course detail for that bean's id using the hosting fragment's
 * context.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.elsatia.calligraphy.module.course.activity.CourseDetailActivity
import com.elsatia.calligraphy.module.home.adapter.item.VideoCourseItem
import com.elsatia.calligraphy.module.home.adapter.item.VideoCourseItemModel_
import com.elsatia.calligraphy.module.home.model.bean.VideoBean

/**
 * 视频课程点击：打开课程详情
 */
internal class FindFragmentEpoxyControllerSpecialInlinedForEachLambda1x1(
    private val `video`: VideoBean,
    private val `parent`: FindFragmentEpoxyControllerClosure,
    private val `controller`: EpoxyController
) : OnModelClickListener<VideoCourseItemModel_, VideoCourseItem> {
    override fun onClick(
        model_: VideoCourseItemModel_,
        `item`: VideoCourseItem,
        `view`: View,
        position: Int
    ) {
        // The id comes from the captured bean, so it is fixed when the handler is built, not read
        // from the clicked model.
        CourseDetailActivity.toActivity(parent.fragment.context!!, video.id)
    }
}
