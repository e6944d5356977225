/*
 * Pairs integer id, user_id and type with an ImitateBean in pro, which cannot be null.
 */
package com.elsatia.calligraphy.module.home.model.bean

import com.elsatia.calligraphy.module.search.model.bean.ImitateBean

data class CollectImitateBean(val id:Int,val user_id:Int,val type:Int,val pro:ImitateBean)
