/*
 * Describes one mall banner entry, linking its id, title and image string to a product id.
 */
package com.elsatia.calligraphy.module.mall.model.bean

data class MallBannerBean(
    val id: String,
    val title: String,

    /**
     * 轮播图片地址
     */
    val images: String,

    /**
     * 产品
     */
    val product_id: Int)
