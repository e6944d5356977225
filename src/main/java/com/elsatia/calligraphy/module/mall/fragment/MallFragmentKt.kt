/*
 * Builds the mall home list. The function returns a lambda that runs with an EpoxyController as
 * receiver, and on each call it turns a MallState into models. When mallResBean is present, it
 * adds a banner if there are banner entries. Then, for each category in order, it adds a category
 * header followed by that category's products. An ad item comes last whenever mallAdBeans is not
 * empty, even when mallResBean is null. The fragment is captured only to get a context for
 * starting the detail and category activities.
 */
@file:JvmName("MallFragmentKt")

package com.elsatia.calligraphy.module.mall.fragment

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.elsatia.calligraphy.module.home.adapter.item.AdItemModel_
import com.elsatia.calligraphy.module.mall.activity.ProductCateActivity
import com.elsatia.calligraphy.module.mall.activity.ProductDetailActivity
import com.elsatia.calligraphy.module.mall.adapter.item.MallBannerItemModel_
import com.elsatia.calligraphy.module.mall.adapter.item.MallCateItemModel_
import com.elsatia.calligraphy.module.mall.adapter.item.ProductItemModel_
import com.elsatia.calligraphy.module.mall.model.bean.MallState

/**
 * 商城首页列表：轮播图、各分类及其商品、底部广告
 */
fun mallEpoxyBuilder(fragment: MallFragment): EpoxyController.(MallState) -> Unit = { state ->
    val mallResBean = state.mallResBean
    if (mallResBean != null) {
        // An empty banner list adds no banner model at all.
        if (mallResBean.banner.isNotEmpty()) {
            MallBannerItemModel_()
                .id("mallBannerItem")
                .data(mallResBean.banner)
                .clickListener(View.OnClickListener { clickedView ->
                    // 被点击的图片在 tag 中记录了它的位置
                    val position = clickedView.tag as? Int ?: return@OnClickListener
                    // A tag that is missing or not an Int ends the click quietly; otherwise the
                    // position is used as an index into the banner list.
                    val banner = mallResBean.banner[position]
                    // fragment.context!! throws if the fragment has no context when the click
                    // arrives; product_id is passed on as a string.
                    ProductDetailActivity.toProductDetailActivity(fragment.context!!, banner.product_id.toString())
                })
                .addTo(this)
        }
        // The ids embed cate.id so that headers and products stay distinct and stable across
        // rebuilds. For example, product 42 in category 7 gets the id mallCateItem7-product42.
        mallResBean.cates.forEach { cate ->
            MallCateItemModel_()
                .id("mallCateItem${cate.id}")
                .data(cate)
                .clickListener(View.OnClickListener {
                    // The category's id and title are read from the captured cate when the tap
                    // happens.
                    ProductCateActivity.toActivity(fragment.context!!, cate.id, cate.title)
                })
                .addTo(this)
            // index restarts at 0 for each category, so every category's first product takes the
            // left-column margins in ProductItem.setIndex. On click, the product id is read from
            // the clicked model's data rather than from the loop variable.
            cate.products.forEachIndexed { index, productBean ->
                ProductItemModel_()
                    .id("mallCateItem${cate.id}-product${productBean.id}")
                    .data(productBean)
                    .index(index)
                    .clickListener { model, _, _, _ ->
                        ProductDetailActivity.toProductDetailActivity(fragment.context!!, model.data().id)
                    }
                    .addTo(this)
            }
        }
    }
    if (state.mallAdBeans.isNotEmpty()) {
        // The whole ad list goes into one item with a top margin of 15, and this item is added
        // whether or not mallResBean is null.
        AdItemModel_()
            .id("mallAdItem")
            .marginTop(15)
            .data(state.mallAdBeans)
            .addTo(this)
    }
}
