package com.elsatia.calligraphy.module.search.event

/**
 * 有新的搜索关键词通知事件（点击搜索记录/热搜标签后填入搜索框）
 */
data class OnHasNewSearchKeyWord(val keyWord: String)
