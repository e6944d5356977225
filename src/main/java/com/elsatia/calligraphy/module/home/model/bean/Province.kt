/*
 * Read-only record whose isSelect flag defaults to false; to change the selection, use copy().
 */
package com.elsatia.calligraphy.module.home.model.bean

data class Province(val id: String, val name: String, val province_id: String, val isSelect: Boolean = false)
