/*
 * Click listener that passes the phone text from the EditText to OnHasRecommendListener, then
 * closes the dialog.
 */
package com.elsatia.calligraphy.module.member.view

import android.app.Dialog
import android.view.View
import android.widget.EditText

internal class MemberDialogUtilShowVipRecommendDialogClosure3(
    private val listener: OnHasRecommendListener,
    private val phoneEt: EditText,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The text is read at click time, so it holds the latest input, and the callback runs
        // before dismissal.
        listener.onHasRecommend(phoneEt.text.toString())
        dialog.dismiss()
    }
}
