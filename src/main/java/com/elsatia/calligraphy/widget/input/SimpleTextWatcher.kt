/*
 * Open TextWatcher with empty bodies, so subclasses override only the callbacks they need;
 * afterTextChanged takes a non-null Editable.
 */
package com.elsatia.calligraphy.widget.input

import android.text.Editable
import android.text.TextWatcher

// 只需要 afterTextChanged 时用它，其余两个方法为空
open class SimpleTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
    }
}
