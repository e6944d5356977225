/*
 * Turns a HomeState into the learn screen's Epoxy list; an instance is invoked with a controller
 * and a state and adds item models to that controller in a fixed order. The order is banner, two
 * question items, categories with a top item, middle ad, vip and role items, the imitate section,
 * the knowledge section and the bottom ad. Sections whose source list is null or empty are left
 * out, along with their header and footer. Each click listener is given this closure, and some are
 * also given the controller and the item they belong to.
 */
package com.elsatia.calligraphy.module.home.fragment

import com.airbnb.epoxy.EpoxyController
import com.elsatia.calligraphy.module.home.adapter.item.AdItemModel_
import com.elsatia.calligraphy.module.home.adapter.item.HomeBannerItemModel_
import com.elsatia.calligraphy.module.home.adapter.item.HomeCateItemModel_
import com.elsatia.calligraphy.module.home.adapter.item.HomeCateTopItemModel_
import com.elsatia.calligraphy.module.home.adapter.item.HomeContentFooterItemModel_
import com.elsatia.calligraphy.module.home.adapter.item.HomeContentHeaderItemModel_
import com.elsatia.calligraphy.module.home.adapter.item.HomeQuestionItemModel_
import com.elsatia.calligraphy.module.home.adapter.item.HomeRoleItemModel_
import com.elsatia.calligraphy.module.home.adapter.item.HomeVipItemModel_
import com.elsatia.calligraphy.module.home.model.bean.HomeState
import com.elsatia.calligraphy.module.knowledge.adapter.item.KnowledgeMultiImgItemModel_
import com.elsatia.calligraphy.module.knowledge.adapter.item.KnowledgeNoImgItemModel_
import com.elsatia.calligraphy.module.knowledge.adapter.item.KnowledgeOneImgItemModel_
import com.elsatia.calligraphy.module.search.adapter.item.ImitateItemModel_

/**
 * Implements the two-argument function type, so an instance can be passed wherever an
 * (EpoxyController, HomeState) -> Unit is expected; the fragment is kept for the listeners that
 * receive this.
 */
internal class LearnFragmentEpoxyControllerClosure constructor(
    val fragment: LearnFragment
) : (EpoxyController, HomeState) -> Unit {

    override fun invoke(controller: EpoxyController, data: HomeState) {
        // Without a home bean nothing is added at all, not even the ads held directly on the
        // state.
        val bean = data.homeBean ?: return
        // banner
        bean.banners.let {
            // isNullOrEmpty covers both a missing and an empty banner list; the single banner
            // model takes the whole list.
            if (!it.isNullOrEmpty()) {
                HomeBannerItemModel_()
                    .id("home_banner")
                    .clickListener(LearnFragmentEpoxyControllerSpecialInlinedHomeBannerItemLambda1x1(this, it))
                    .data(it)
                    .addTo(controller)
            }
        }

        // home_icon
        repeat(2) { index ->
            HomeQuestionItemModel_()
                .id("${index}homeQuestionItem")
                .serial(index)
                .spanSizeOverride(LearnFragmentEpoxyControllerClosure1x2x1)
                .clickListener(LearnFragmentEpoxyControllerSpecialInlinedHomeQuestionItemLambda1x1(this, index))
                .addTo(controller)
        }

        bean.cates.let {
            if (!it.isNullOrEmpty()) {
                // This bean shadows the outer home bean inside the loop; each category id is
                // "cate" plus its own id.
                it.forEach { bean ->
                    HomeCateItemModel_()
                        .id("cate" + bean.id)
                        .data(bean)
                        .clickListener(LearnFragmentEpoxyControllerSpecialInlinedForEachLambda1x1(bean, this, controller))
                        .addTo(controller)
                }

                // Added only after every category item, and only when there is at least one
                // category.
                HomeCateTopItemModel_()
                    .id("homeCateTopItem")
                    .addTo(controller)
            }
        }

        // home middle ad
        if (data.homeMiddleAdBeans.isNotEmpty()) {
            // Reads the ad list from the state rather than the home bean, so it can appear even
            // when the categories are empty.
            AdItemModel_()
                .id("home_middle_ad")
                .marginTop(15)
                .marginBottom(-15)
                .data(data.homeMiddleAdBeans)
                .addTo(controller)
        }

        // vip
        if (bean.vip <= 0) {
            // Shown only while vip is zero or negative; for example, vip = 0 shows it and vip = 1
            // hides it.
            HomeVipItemModel_()
                .id("home_vip_item")
                .clickListener(LearnFragmentEpoxyControllerSpecialInlinedHomeVipItemLambda1x1(this))
                .addTo(controller)
        }

        // role
        if (bean.role <= 0) {
            // Follows the same rule as the vip item, based on role.
            HomeRoleItemModel_()
                .id("home_role_item")
                .clickListener(LearnFragmentEpoxyControllerSpecialInlinedHomeRoleItemLambda1x1(this))
                .addTo(controller)
        }

        //最近学习
        bean.recently.let {
            if (!it.isNullOrEmpty()) {
                // 目前先不显示
            }
        }

        //仿写
        bean.pro.let {
            if (!it.isNullOrEmpty()) {
                HomeContentHeaderItemModel_()
                    .id("imitate_header")
                    .data("imitate")
                    .addTo(controller)

                // Keeps indices 0 to 3, so a list of six entries yields four imitate items.
                it.filterIndexed { index, _ -> index < 4 }
                    .forEach { bean ->
                        ImitateItemModel_()
                            .id(bean.id)
                            .highLight("")
                            .data(bean)
                            .clickListener(
                                LearnFragmentEpoxyControllerSpecialInlinedForEachLambda1x2(bean, this, controller)
                            )
                            .addTo(controller)
                    }
                // The footer closes the imitate section and is added after its items.
                HomeContentFooterItemModel_()
                    .id("imitate_footer")
                    .clickListener(LearnFragmentEpoxyControllerSpecialInlinedHomeContentFooterItemLambda1x1(this))
                    .addTo(controller)
            }
        }
        //知识点
        bean.point.let {
            if (!it.isNullOrEmpty()) {
                HomeContentHeaderItemModel_()
                    .id("knowledge_header")
                    .data("knowledge")
                    .addTo(controller)

                // Keeps the first three entries before types are checked, so skipped types still
                // use up one of the three places.
                it.filterIndexed { index, _ -> index < 3 }
                    .forEach eachPoint@{ bean ->
                        when (bean.type) {
                            // The type selects the layout: 0 has no image, 1 has one image, and 2
                            // or 3 use the multi-image model.
                            0 -> {
                                KnowledgeNoImgItemModel_()
                                    .id(bean.id)
                                    .highLight("")
                                    .data(bean)
                                    .clickListener(
                                        LearnFragmentEpoxyControllerSpecialInlinedForEachLambda1x4(bean, this, controller)
                                    )
                                    .addTo(controller)
                            }
                            1 -> {
                                KnowledgeOneImgItemModel_()
                                    .id(bean.id)
                                    .highLight("")
                                    .data(bean)
                                    .clickListener(
                                        LearnFragmentEpoxyControllerSpecialInlinedForEachLambda1x5(bean, this, controller)
                                    )
                                    .addTo(controller)
                            }
                            2,
                            3 -> {
                                KnowledgeMultiImgItemModel_()
                                    .id(bean.id)
                                    .highLight("")
                                    .data(bean)
                                    .clickListener(
                                        LearnFragmentEpoxyControllerSpecialInlinedForEachLambda1x3(bean, this, controller)
                                    )
                                    .addTo(controller)
                            }
                            else -> {
                                // Skips this entry only and moves on to the next; for types [5, 0,
                                // 1, 2], the three kept are 5, 0 and 1, and only 0 and 1 are
                                // shown.
                                return@eachPoint
                            }
                        }
                    }
                HomeContentFooterItemModel_()
                    .id("knowledge_footer")
                    .clickListener(LearnFragmentEpoxyControllerSpecialInlinedHomeContentFooterItemLambda1x2(this))
                    .addTo(controller)
            }
        }

        // The bottom ad is preceded by a header with "divider" data, and both are added only when
        // bottom ads exist.
        if (data.homeBottomAdBeans.isNotEmpty()) {
            HomeContentHeaderItemModel_()
                .id("ad_divider_header")
                .data("divider")
                .addTo(controller)

            // home bottom ad
            AdItemModel_()
                .id("home_bottom_ad")
                .marginTop(15)
                .data(data.homeBottomAdBeans)
                .addTo(controller)
        }

    }

}
