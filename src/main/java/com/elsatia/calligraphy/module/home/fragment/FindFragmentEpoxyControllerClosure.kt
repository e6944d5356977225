/*
 * Builds the Epoxy model list for the find screen from a HomeState. It adds a banner, a video
 * course section, an activity section and an ad block in that fixed order, which sets their
 * display order, and adds each one only when its data is non-empty. The closure keeps the fragment
 * so that click handlers can reach its context.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.elsatia.calligraphy.module.course.activity.CourseListActivity
import com.elsatia.calligraphy.module.home.adapter.item.ActivityItemModel_
import com.elsatia.calligraphy.module.home.adapter.item.AdItemModel_
import com.elsatia.calligraphy.module.home.adapter.item.FindBannerItemModel_
import com.elsatia.calligraphy.module.home.adapter.item.HomeContentFooterItemModel_
import com.elsatia.calligraphy.module.home.adapter.item.HomeContentHeaderItemModel_
import com.elsatia.calligraphy.module.home.adapter.item.VideoCourseItemModel_
import com.elsatia.calligraphy.module.home.model.bean.HomeState

/**
 * Implementing Function2 lets an instance be passed wherever a (EpoxyController, HomeState) ->
 * Unit build callback is expected.
 */
internal class FindFragmentEpoxyControllerClosure(
    val fragment: FindFragment
) : Function2<EpoxyController, HomeState, Unit> {

    override fun invoke(controller: EpoxyController, state: HomeState) {
        // A null findBean adds no models at all, not even the ads, because findAdBeans is checked
        // only further down.
        val findBean = state.findBean ?: return
        if (!findBean.banner.isNullOrEmpty()) {
            FindBannerItemModel_()
                .id("find_banner")
                .clickListener(FindFragmentEpoxyControllerSpecialInlinedFindBannerItemLambda1x1(this, findBean.banner))
                .data(findBean.banner)
                .addTo(controller)
        }

        // Each section shows at most its first two entries
        if (!findBean.videos.isNullOrEmpty()) {
            // The video header opens the course list, and context!! throws if the fragment is
            // detached when the header is clicked.
            HomeContentHeaderItemModel_().id("video_course_header").data("video").clickListener(View.OnClickListener { CourseListActivity.toCourseList(fragment.context!!) }).addTo(controller)
            findBean.videos.take(2).forEach {
                // Using each entry's own id as the Epoxy id keeps models stable across rebuilds.
                VideoCourseItemModel_().id(it.id)
                    .highLight("")
                    .data(it)
                    .clickListener(FindFragmentEpoxyControllerSpecialInlinedForEachLambda1x1(it, this@FindFragmentEpoxyControllerClosure, controller))
                    .addTo(controller)
            }
        }

        if (!findBean.actives.isNullOrEmpty()) {
            // This header gets no click listener, so the footer added below carries the section's
            // click action instead.
            HomeContentHeaderItemModel_().id("activity_header").data("activity").addTo(controller)
            findBean.actives.take(2).forEach {
                ActivityItemModel_().id(it.id).data(it)
                    .clickListener(FindFragmentEpoxyControllerSpecialInlinedForEachLambda1x2(it, this@FindFragmentEpoxyControllerClosure, controller))
                    .addTo(controller)
            }
            HomeContentFooterItemModel_()
                .id("activity_footer")
                .clickListener(FindFragmentEpoxyControllerSpecialInlinedHomeContentFooterItemLambda1x1(this))
                .addTo(controller)
        }

        // The ads come from findAdBeans rather than findBean, yet they are still shown only when
        // findBean is non-null.
        if (state.findAdBeans.isNotEmpty()) {
            HomeContentHeaderItemModel_().id("ad_divider_header").data("divider").addTo(controller)
            AdItemModel_()
                .id("find_ad")
                .marginTop(15)
                .data(state.findAdBeans)
                .addTo(controller)
        }
    }
}
