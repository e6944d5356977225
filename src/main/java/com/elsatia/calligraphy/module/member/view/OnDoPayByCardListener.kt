/*
 * Single-method callback that receives a card string and a password string.
 */
package com.elsatia.calligraphy.module.member.view

interface OnDoPayByCardListener {

    fun onDoPayByCard(
        card: String,
        password: String
    )
}
