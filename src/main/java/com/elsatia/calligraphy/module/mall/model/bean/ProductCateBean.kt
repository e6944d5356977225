/*
 * Category entry whose isSelect defaults to false and is changed through copy.
 */
package com.elsatia.calligraphy.module.mall.model.bean

data class ProductCateBean(val id: String, val title: String, val isSelect: Boolean = false)
