/*
 * Carries the home payload: banner, category, imitate, knowledge-point, free-video and recent
 * lists, alongside the user's role, vip and user_id values.
 */
package com.elsatia.calligraphy.module.home.model.bean

import com.elsatia.calligraphy.module.knowledge.model.bean.KnowledgePointBean
import com.elsatia.calligraphy.module.search.model.bean.ImitateBean

data class HomeBean(
    val banners: List<BannerBean>,
    val cates: List<CateBean>,
    val pro: List<ImitateBean>,
    val point: List<KnowledgePointBean>,
    val free: List<VideoBean>,
    val recently: List<RecentBean>,
    val role: Int,
    val vip: Int,
    val user_id: String
)
