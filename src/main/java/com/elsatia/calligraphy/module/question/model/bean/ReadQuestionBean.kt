/*
 * Immutable holder for one question and its optional topic, with no logic beyond data-class
 * equality and copy.
 */
package com.elsatia.calligraphy.module.question.model.bean

/**
 * topic and free are nullable but have no default, so every constructor call must pass them, even
 * as null.
 */
data class ReadQuestionBean(
    val id: String,
    val title:String,
    val text: String,
    val type: String,
    val collected: Int = 0,//大于0表示已收藏，推荐收藏小于0，按时间
    val topic:QuestionTopicBean?,
    val free:Int?,//是否免费 0:付费，1:免费
    val hasLookAnalyze: Boolean = false,
    val answer: String? = "",
    val url: String? = "",
    val updated_at: String
){
    /**
     * The topic keeps its own collected value, separate from the question's.
     */
    data class QuestionTopicBean(
        val id: String,
        val title: String,
        val text: String?,
        val type:String,//topic_type  common:公共题库 ，debug_test：调试题库
        val collected: Int = 0,//是否收藏，>0表示已收藏
    )
}
