/*
 * Phone-number field whose watcher reduces the text to its first 11 digits and, when the spaced
 * form differs from what is shown, rewrites it and returns; otherwise the listener gets the bare
 * digits and the isMobile check. The length filter of 13 leaves room for 11 digits and two spaces.
 */
package com.elsatia.calligraphy.widget.input

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText

/**
 * 手机号输入框：按 3-4-4 加空格显示（138 0000 0000），最多 11 位数字。
 * 每次变化都回调当前号码（不含空格）以及它是否是 11 位手机号（1 开头的 11 位数字）。
 */
class PhoneEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr) {

    private var listener: OnPhoneEditTextChangeListener? = null

    init {
        inputType = InputType.TYPE_CLASS_PHONE
        filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
        addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val phone = s.filter { it.isDigit() }.take(PHONE_LENGTH).toString()
                // E.g. typing a 4th digit after '138' gives phone '1381' and formatted '138 1',
                // which differs, so the text is replaced.
                val formatted = format(phone)
                if (formatted != s.toString()) {
                    // 改写会再次回调 afterTextChanged，由那一次通知监听者
                    s.replace(0, s.length, formatted)
                    // The caret is moved to the end after every rewrite, so an edit in the middle
                    // of the number also sends it to the end.
                    setSelection(length())
                    return
                }
                listener?.onTextChange(phone, isMobile(phone))
            }
        })
    }

    fun setOnPhoneEditTextChangeListener(listener: OnPhoneEditTextChangeListener) {
        this.listener = listener
    }

    // 去掉空格后的号码
    fun getPhoneText(): String = text.toString().filter { it.isDigit() }

    private fun format(phone: String): String {
        val sb = StringBuilder()
        // Spaces go before indexes 3 and 7, so 11 digits give 'ddd dddd dddd', 13 characters, the
        // filter's cap.
        phone.forEachIndexed { index, c ->
            if (index == 3 || index == 7) sb.append(' ')
            sb.append(c)
        }
        return sb.toString()
    }

    private fun isMobile(phone: String): Boolean = MOBILE.matches(phone)

    interface OnPhoneEditTextChangeListener {
        fun onTextChange(s: String, isMobile: Boolean)
    }

    companion object {
        private const val PHONE_LENGTH = 11
        private const val MAX_LENGTH = PHONE_LENGTH + 2
        private val MOBILE = Regex("^1\\d{10}$")
    }
}
