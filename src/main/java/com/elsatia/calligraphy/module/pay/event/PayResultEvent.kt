/*
 * Immutable holder for a payment result's code, message and type.
 */
package com.elsatia.calligraphy.module.pay.event

data class PayResultEvent(
        val code: Int,
        val msg: String,
        val type:String
)
