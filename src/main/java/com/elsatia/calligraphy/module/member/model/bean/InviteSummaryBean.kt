/*
 * Groups invite totals with a share URL and a nested, serializable InviteShareBean for sharing.
 */
package com.elsatia.calligraphy.module.member.model.bean

data class InviteSummaryBean(
        /**
         * 邀请用户
         */
        val number: Int,
        val share_url : String,
        /**
         * 金币数
         */
        val coin : Int,
        /**
         * 分享内容
         */
        val share : InviteShareBean
)
