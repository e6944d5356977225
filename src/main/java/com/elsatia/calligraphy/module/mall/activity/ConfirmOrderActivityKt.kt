/*
 * Builds the SKU rows that the order-confirmation screen takes, either from the checked cart items
 * or from the one SKU picked on a product detail page.
 */
@file:JvmName("ConfirmOrderActivityKt")

package com.elsatia.calligraphy.module.mall.activity

import com.elsatia.calligraphy.module.mall.model.bean.CartItemBean
import com.elsatia.calligraphy.module.mall.model.bean.ConfirmSkuBean
import com.elsatia.calligraphy.module.mall.model.bean.ProductDetailBean

/**
 * Keeps only items with isCheck set, in cart order. For example, three items with the first and
 * third checked give a two-entry list, and an empty cart or one with nothing checked gives an
 * empty list.
 */
fun getSkuFromCart(cartItems: List<CartItemBean>): ArrayList<ConfirmSkuBean> {
    val result = arrayListOf<ConfirmSkuBean>()
    cartItems.forEach {
        if (it.isCheck) {
            result.add(
                ConfirmSkuBean(
                    it.product_sku_id,
                    it.product_sku.product.gold,
                    it.product_sku.image,
                    it.amount,
                    it.product_sku.title,
                    it.product_sku.price,
                    it.product_sku.description
                )
            )
        }
    }
    return result
}

fun getSkuFromDetail(product: ProductDetailBean): ArrayList<ConfirmSkuBean> {
    val result = arrayListOf<ConfirmSkuBean>()
    // selectSkuPos must be a valid index into skus. The quantity comes from product.count turned
    // into text, to match the cart's amount.
    val bean = product.skus[product.selectSkuPos]
    result.add(
        ConfirmSkuBean(
            bean.id, product.gold, bean.image, product.count.toString(), bean.title, bean.price,
            bean.description
        )
    )
    return result
}
