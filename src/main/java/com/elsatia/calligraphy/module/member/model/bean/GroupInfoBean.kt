/*
 * Describes one group-buy order returned by api/vip_group_buy/order. It holds string prices,
 * participant counts and status, share text, the VipInfoBean offer, the head user, and one
 * GrouperBean per participant in details. The property names carry no serialized-name annotations,
 * so renaming one changes which response key it maps to.
 */
package com.elsatia.calligraphy.module.member.model.bean

import com.elsatia.calligraphy.module.home.model.bean.UserBean

data class GroupInfoBean(
        val id: String,
        val title: String,
        val price_origin: String,
        val price: String,
        val balance: String,
        val group_order_id: Int,
        val lowest: String?,
        val text1: String?,
        val num: Int,
        val sales: Int,
        val has_pay: Int,
        val lack: Int,
        val status: Int,
        val joined: Int,
        val share_link: String,
        val share_title: String,
        val share_img: String,
        val share_desc: String,
        val countdown: Long,
        val group_buy: VipInfoBean,
        val head: UserBean,
        val details: List<GrouperBean>
)
