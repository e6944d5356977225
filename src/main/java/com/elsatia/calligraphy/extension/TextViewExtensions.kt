/*
 * Colors the first occurrence of a keyword in a TextView by replacing its current text with a
 * spannable copy.
 */
package com.elsatia.calligraphy.extension

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView

fun TextView.highLightKeyWord(keyWord: String, color: Int) {
    val text: String = this.text.toString()
    // Empty text, an empty keyword or an absent keyword leaves the view as it was.
    if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyWord)) {
        return
    }
    if (!text.contains(keyWord)) {
        return
    }
    val startIndex: Int = text.indexOf(keyWord)
    val end: Int = startIndex + keyWord.length
    val spannableStringBuilder = SpannableStringBuilder(text)
    val keywordSpan = ForegroundColorSpan(color)
    // Exclusive flags keep the color off text later inserted at either edge of the keyword.
    spannableStringBuilder.setSpan(
        keywordSpan,
        startIndex,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = spannableStringBuilder
}
