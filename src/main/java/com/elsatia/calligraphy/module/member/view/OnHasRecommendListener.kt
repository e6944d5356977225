/*
 * Callback taking a phone string; listeners above send typed text or an empty string.
 */
package com.elsatia.calligraphy.module.member.view

interface OnHasRecommendListener {
    fun onHasRecommend(phone: String)
}
