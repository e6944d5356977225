/*
 * Click listener that forwards the click to an optional wrapped listener, then dismisses the
 * dialog.
 */
package com.elsatia.calligraphy.module.member.view

import android.app.Dialog
import android.view.View

internal class MemberDialogUtilShowMemberDialogClosure2(
    private val clickListener: View.OnClickListener?,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A null listener is skipped, so the click only closes the dialog.
        clickListener?.onClick(view)
        dialog.dismiss()
    }
}
