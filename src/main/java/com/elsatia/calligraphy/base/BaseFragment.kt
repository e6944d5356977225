/*
 * MvRx fragment base that implements IBaseView with one LoadingDialog. showLoading creates the
 * dialog on first call and shows it if hidden, and hideLoading dismisses it if showing.
 * onDestroyView dismisses and drops the dialog so it does not outlive the view.
 */
package com.elsatia.calligraphy.base

import com.airbnb.mvrx.BaseMvRxFragment
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.widget.loading.LoadingDialog

abstract class BaseFragment : BaseMvRxFragment(), IBaseView {

    private var loadingDialog: LoadingDialog? = null

    override fun showLoading() {
        // With no attached activity there is no window for the dialog, so the call does nothing.
        val activity = activity ?: return
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity, R.style.AlertDialogNoDimStyle)
        }
        if (loadingDialog?.isShowing == false) {
            loadingDialog?.show()
        }
    }

    override fun hideLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    override fun invalidate() {
    }

    override fun onDestroyView() {
        hideLoading()
        loadingDialog = null
        super.onDestroyView()
    }
}
