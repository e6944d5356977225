/*
 * Adapts TextWatcher to one lambda that gets the whole current text after each change; the before
 * and after callbacks do nothing.
 */
package com.elsatia.calligraphy.module.question.adapter.item

import android.text.Editable
import android.text.TextWatcher

internal class SimpleTextWatcher(val onTextChanged: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onTextChanged.invoke(s.toString())
    }
}
