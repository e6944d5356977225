/*
 * Click listener that reports an empty phone string to OnHasRecommendListener, then dismisses the
 * dialog.
 */
package com.elsatia.calligraphy.module.member.view

import android.app.Dialog
import android.view.View

internal class MemberDialogUtilShowVipRecommendDialogClosure4(
    private val listener: OnHasRecommendListener,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The phone field is not read; an empty string is always sent.
        listener.onHasRecommend("")
        dialog.dismiss()
    }
}
