/*
 * Single-method callback, onPay, that receives one integer type value.
 */
package com.elsatia.calligraphy.module.member.view

interface OnPayVipListener {

    fun onPay(type: Int)
}
