package com.elsatia.calligraphy.module.search.model.bean

/**
 * 一页字帖Bean
 *
 * @property current_page Int
 * @property last_page Int
 * @property per_page Int
 * @property total Int
 * @property data List<ImitateBean>
 */
data class ImitateResBean(
        val current_page:Int,
        val last_page:Int,
        val per_page:Int,
        val total:Int,
        val data:List<ImitateBean>)
