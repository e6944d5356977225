/*
 * Numeric field with two input filters: the first drops non-digits from each inserted chunk, the
 * second caps the text at CODE_LENGTH characters.
 */
package com.elsatia.calligraphy.widget.input

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText

/**
 * 短信验证码输入框：只能输入数字，最多 4 位；满 4 位即为输入完成（页面在 afterTextChanged 里提交）。
 */
class VerificationCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter { source, start, end, _, _, _ ->
            val digits = source.subSequence(start, end).filter { it.isDigit() }
            // Null keeps the input as typed; otherwise only its digits go in, e.g. pasting 'a1b2'
            // inserts '12'.
            if (digits.length == end - start) null else digits
        }, InputFilter.LengthFilter(CODE_LENGTH))
    }

    companion object {
        private const val CODE_LENGTH = 4
    }
}
