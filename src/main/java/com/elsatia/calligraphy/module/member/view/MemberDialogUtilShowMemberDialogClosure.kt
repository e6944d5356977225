/*
 * Click listener that opens the member screen through MemberActivity.toMemberActivity, then
 * dismisses the dialog it was built with.
 */
package com.elsatia.calligraphy.module.member.view

import android.app.Dialog
import android.content.Context
import android.view.View

import com.elsatia.calligraphy.module.member.activity.MemberActivity

internal class MemberDialogUtilShowMemberDialogClosure(
    private val context: Context?,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The context must be non-null; the !! throws before the dialog is dismissed.
        MemberActivity.toMemberActivity(context!!)
        dialog.dismiss()
    }
}
