/*
 * Holds a question as nested immutable data: each question has one topic, and each topic has a
 * list of answer items.
 */
package com.elsatia.calligraphy.module.question.model.bean

/**
 * The nullable lists and fields may be null, and hasLookAnalyze is false unless it is passed.
 */
data class QuestionBean(
        val id: String,
        val topic_id: String,
        val correct_answer: List<String>?,
        val answer: List<String>?,
        val type: String,
        val time: String?,
        val topic: QuestionTopicBean,
        val updated_at: String,
        val free: Int?,
        val hasLookAnalyze: Boolean = false
){
        /**
         * collected and isAnswer default to 0 and false, so callers may leave them out.
         */
        data class QuestionTopicBean(
                val id: String,
                val title: String,
                val text: String?,
                val type: String,
                val answer: List<QuestionAnswerItemBean>,
                val collected: Int = 0,
                val isAnswer :Boolean = false) {

                /**
                 * isSelect starts as false, and since every field is val, changing it takes
                 * copy().
                 */
                data class QuestionAnswerItemBean(
                        val id: String,
                        val topic_id: String,
                        val answer: String,
                        val correct: Int,
                        val isSelect: Boolean = false
                )
        }
}
