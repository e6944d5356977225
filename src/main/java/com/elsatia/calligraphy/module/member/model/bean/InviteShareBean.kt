package com.elsatia.calligraphy.module.member.model.bean

import java.io.Serializable

/**
 * 分享参数
 */
data class InviteShareBean(
        val invite_share_title : String,
        val invite_share_url : String,
        val invite_share_desc : String,
        val invite_share_img : String
): Serializable
