/*
 * One page of knowledge points with the server's paging counters.
 */
package com.elsatia.calligraphy.module.knowledge.model.bean

data class KnowledgeResBean(
    val current_page: Int,
    val last_page: Int,
    val per_page: Int,
    val total: Int,
    val data: List<KnowledgePointBean>
)
