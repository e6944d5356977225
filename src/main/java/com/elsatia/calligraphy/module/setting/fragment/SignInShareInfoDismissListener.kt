/*
 * Runs when the share dialog closes. It checks the info fragment's view model and dismisses that
 * fragment only when the share result flag is true.
 */
package com.elsatia.calligraphy.module.setting.fragment

import android.content.DialogInterface

internal class SignInShareInfoDismissListener(private val clickListener: SignInShareInfoDialogFragmentInitViewClosure3) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        //如果分享成功就关闭当前的dialog
        if (clickListener.infoFragment.viewModel.shareSignResult) {
            clickListener.infoFragment.dismiss()
        }
    }
}
