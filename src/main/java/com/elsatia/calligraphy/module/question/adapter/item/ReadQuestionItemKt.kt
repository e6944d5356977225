/*
 * Helpers that write into an EditText only when the text really differs, so redundant writes
 * neither fire watchers nor move the cursor.
 */
@file:JvmName("ReadQuestionItemKt")

package com.elsatia.calligraphy.module.question.adapter.item

import android.text.Spanned
import android.widget.EditText

fun EditText.setTextIfDifferent(newText: CharSequence?): Boolean {
    if (!isTextDifferent(newText, this.text)) return false
    setText(newText)
    setSelection(newText?.length ?: 0)
    return true
}

/**
 * Text of the same length is compared character by character: "abc" against "abd" differs at index
 * 2. Spanned input is compared with equals instead.
 */
fun isTextDifferent(str1: CharSequence?, str2: CharSequence?): Boolean {
    if (str1 === str2) return false
    if (str1 == null || str2 == null) return true
    val length = str1.length
    if (length != str2.length) return true

    if (str1 is Spanned) {
        // 判断富文本是否相等
        return !str1.equals(str2)
    } else {
        for (i in 0 until length) {
            if (str1[i] != str2[i]) return true
        }
    }
    return false
}
