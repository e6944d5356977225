/*
 * Collected choice and read question counts, kept as strings.
 */
package com.elsatia.calligraphy.module.question.model.bean

data class CollectQuestionCountBean(
    val choice: String,
    val read: String
)
