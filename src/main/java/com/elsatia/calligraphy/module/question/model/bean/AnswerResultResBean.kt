/*
 * Answer report body: overall percent and correct count, plus one entry for each answered
 * question.
 */
package com.elsatia.calligraphy.module.question.model.bean

data class AnswerResultResBean(
    val percent: String,
    val correct: String,
    val lists: List<QuestionAnswerBean>
) {
    /**
     * Pairs the given answer list with correct_answer for one topic_id.
     */
    data class QuestionAnswerBean(
        val id: String,
        val topic_id: String,
        val correct: String,
        val type: String,
        val time: String,
        val answer: List<String>,
        val correct_answer: List<String>
    )
}
