package com.elsatia.calligraphy.module.search.model.bean

/**
 * 热门搜索词Bean
 *
 * @constructor 创建[HotKeyWordBean] 热门搜索词Bean的一个实例
 * @property id Int
 * @property time Int
 * @property keyword String
 */
data class HotKeyWordBean(
    val id:Int,
    val time:Int,
    val keyword:String)
