/*
 * Immutable product record, where price is a String while gold and sold_count are integers.
 */
package com.elsatia.calligraphy.module.mall.model.bean

data class ProductBean(val id: String, val name: String, val title: String, val description: String, val sold_count: Int, val price: String, val gold: Int, val image: List<String>)
