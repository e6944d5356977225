/*
 * Password field with a 20-character input filter and a watcher that passes every change,
 * unaltered, to the listener together with isPsw's verdict.
 */
package com.elsatia.calligraphy.widget.input

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText

/**
 * 密码输入框：每次变化都回调当前内容以及它是否是合格的密码：
 * 6-20 位，不含空白字符（与服务端"密码长度为6-20位"一致）。
 */
class PswEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr) {

    private var listener: OnPswEditTextChangeListener? = null

    init {
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
        addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val psw = s.toString()
                // With no listener set, changes are dropped, so it must be set before text arrives
                // to hear the first one.
                listener?.onTextChange(psw, isPsw(psw))
            }
        })
    }

    fun setOnPswEditTextChangeListener(listener: OnPswEditTextChangeListener) {
        this.listener = listener
    }

    /**
     * E.g. 'abc123' (6) passes, 'abc12' (5) fails on length and 'abc 1234' on the space; the upper
     * bound of 20 matches the filter.
     */
    private fun isPsw(psw: String): Boolean = psw.length in MIN_LENGTH..MAX_LENGTH && psw.none { it.isWhitespace() }

    interface OnPswEditTextChangeListener {
        fun onTextChange(s: String, isPsw: Boolean)
    }

    companion object {
        private const val MIN_LENGTH = 6
        private const val MAX_LENGTH = 20
    }
}
