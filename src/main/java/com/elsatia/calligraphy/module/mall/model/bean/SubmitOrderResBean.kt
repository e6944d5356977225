/*
 * Response holding only the id returned when an order is submitted.
 */
package com.elsatia.calligraphy.module.mall.model.bean

data class SubmitOrderResBean(val id: String)
