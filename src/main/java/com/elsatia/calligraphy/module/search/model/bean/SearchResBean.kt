package com.elsatia.calligraphy.module.search.model.bean

import com.elsatia.calligraphy.module.knowledge.model.bean.KnowledgeResBean

/**
 * 搜索一页结果Bean
 *
 * @constructor 创建[SearchResBean] 搜索结果Bean的一个实例
 * @property pro ImitateResBean 字帖
 * @property point KnowledgeResBean 知识
 */
data class SearchResBean(
    val pro:ImitateResBean,
    val point:KnowledgeResBean)
