package com.elsatia.calligraphy.module.search.model.bean

/**
 * 一条字帖Bean
 *
 * @property id String
 * @property title String
 * @property desc String?
 * @property clicks String
 * @property tag String?
 * @property type Int?
 * @property study_num Int
 * @property images String
 * @property collected Int
 */
data class ImitateBean(
        val id:String,
        val title:String,
        val desc:String?,
        val clicks:String,
        val tag:String?,
        val type:Int?,
        val study_num:Int,
        val images:String,
        val collected:Int)
