/*
 * Pairs integer id, user_id and type with a KnowledgePointBean in point, which cannot be null.
 */
package com.elsatia.calligraphy.module.home.model.bean

import com.elsatia.calligraphy.module.knowledge.model.bean.KnowledgePointBean

data class CollectKnowledgeBean(val id:Int,val user_id:Int,val type:Int,val point:KnowledgePointBean)
