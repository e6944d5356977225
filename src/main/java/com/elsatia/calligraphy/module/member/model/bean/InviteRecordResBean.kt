/*
 * Holds one page of invite records with its page numbers, page size and total.
 */
package com.elsatia.calligraphy.module.member.model.bean

data class InviteRecordResBean(
        val current_page: Int,
        val last_page: Int,
        val per_page: Int,
        val total: Int,
        val data: List<InviteRecordBean>
)
