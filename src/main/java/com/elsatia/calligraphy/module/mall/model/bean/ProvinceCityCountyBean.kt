/*
 * Region record that implements Serializable, with province_id and city_id allowed to be null.
 */
package com.elsatia.calligraphy.module.mall.model.bean

import java.io.Serializable

data class ProvinceCityCountyBean(val id: Long, val name: String, val province_id: String?, val city_id: String?) : Serializable
