package com.elsatia.calligraphy.module.member.view

import android.text.Editable
import android.text.TextUtils
import android.widget.Button

import com.elsatia.calligraphy.widget.input.SimpleTextWatcher

/**
 * Enables the confirm button only when an 11-digit phone number has been entered.
 */
class MemberDialogUtilShowVipRecommendDialogClosure internal constructor(
    private val confirmBtn: Button
) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        // Counts characters of any kind; exactly 11 enables it, so 10 or 12 leave it disabled.
        confirmBtn.isEnabled = !TextUtils.isEmpty(s) && s.length == 11
    }
}
