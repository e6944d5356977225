/*
 * Holds one participant entry of GroupInfoBean.details, tying a vip_order_id and user_id to
 * group_order_id, with an optional user profile.
 */
package com.elsatia.calligraphy.module.member.model.bean

data class GrouperBean(
        val id: String?,
        val title: String?,
        val price_origin: String,
        val price: String,
        val balance: String,
        val group_order_id: Int,
        val vip_order_id: Int,
        val user_id: Int,
        val status: Int,
        val user: GrouperUserBean?
)
