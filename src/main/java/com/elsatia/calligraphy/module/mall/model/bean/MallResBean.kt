/*
 * Pairs the banner list with the category list; MallState holds it wrapped in a BaseResponse.
 */
package com.elsatia.calligraphy.module.mall.model.bean

data class MallResBean(
    val banner: List<MallBannerBean>,
    val cates: List<MallCateBean>
)
