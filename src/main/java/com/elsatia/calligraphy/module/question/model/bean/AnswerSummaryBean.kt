/*
 * Summary figures for a grade; trend is nullable.
 */
package com.elsatia.calligraphy.module.question.model.bean

data class AnswerSummaryBean(
    val total: String,
    val correct: String,
    val continuous: String,
    val trend: List<String>?
)
