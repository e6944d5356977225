/*
 * Click listener that only dismisses the dialog it was given, with no callback.
 */
package com.elsatia.calligraphy.module.member.view

import android.app.Dialog
import android.view.View

internal class MemberDialogUtilShowVipRecommendDialogClosure2(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
