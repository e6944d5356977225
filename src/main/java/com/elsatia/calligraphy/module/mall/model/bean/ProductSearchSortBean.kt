/*
 * Sort option in which type is the only var, so it can be changed in place.
 */
package com.elsatia.calligraphy.module.mall.model.bean

data class ProductSearchSortBean(val id: Int, val title: String, val sort: String, var type: String, val isSelect: Boolean = false)
