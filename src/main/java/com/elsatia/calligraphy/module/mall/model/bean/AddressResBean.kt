/*
 * Wraps a list of AddressBean under a single data property.
 */
package com.elsatia.calligraphy.module.mall.model.bean

data class AddressResBean(val data: List<AddressBean>)
