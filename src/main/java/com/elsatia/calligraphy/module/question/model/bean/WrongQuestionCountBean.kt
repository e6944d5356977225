/*
 * Both counts are held as strings, so callers must parse them before doing any arithmetic.
 */
package com.elsatia.calligraphy.module.question.model.bean

data class WrongQuestionCountBean(
    val solved: String,
    val all: String,
)
