/*
 * A dialog fragment that collects a four-character verification code and, once it is entered,
 * submits it with the current user's phone to close the account through the activity-scoped
 * LoginViewModel. The text watcher on the code field triggers checkPhone, which passes itself to
 * the view model as the IBaseView and as the response callback. On a successful result it
 * overwrites the stored token and finishes the host activity. On a rejected result it clears the
 * field and shows the returned message. The MvRx view id is saved and restored so it stays stable
 * across recreation.
 */
package com.elsatia.calligraphy.module.setting.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.IBaseView
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.login.viewmodel.LoginViewModel
import com.elsatia.calligraphy.net.BaseResponse
import com.elsatia.calligraphy.net.IResponse
import com.elsatia.calligraphy.util.DensityUtil
import com.elsatia.calligraphy.util.KeyboardUtil
import com.elsatia.calligraphy.util.ToastUtil
import com.elsatia.calligraphy.widget.input.VerificationCodeEditText
import com.elsatia.calligraphy.widget.loading.LoadingDialog
import kotlinx.android.synthetic.main.fragment_close_account_dialog.*

class CloseAccountDialogFragment : DialogFragment(), MvRxView, IBaseView {
    // Restored in onCreate and saved in onSaveInstanceState, so mvrxViewId keeps its value when
    // the fragment is recreated.
    private val mvrxViewIdProperty = MvRxViewId()
    override val mvrxViewId: String by mvrxViewIdProperty

    // Set by the caller and forwarded from onDismiss after the dialog closes.
    var mOnDismissListener: DialogInterface.OnDismissListener? = null

    // Scoped to the host activity, so this dialog shares one LoginViewModel instance with that
    // activity and its other fragments.
    private val viewModel: LoginViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvrxViewIdProperty.restoreFrom(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AlertDialogStyle)
    }

    // Uses the fragment itself when no view lifecycle exists yet or any more.
    override val subscriptionLifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwnerLiveData.value ?: this

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvrxViewIdProperty.saveTo(outState)
    }

    override fun onStart() {
        super.onStart()
        // The dialog already exists in onStart, so its window attributes can be changed here.
        val window = dialog?.window
        if (window != null) {
            val lp: WindowManager.LayoutParams = window.attributes
            lp.gravity = Gravity.CENTER
            // The width is 88% of the screen width, truncated by toInt; a 1080 px screen gives
            // 950.4, which becomes 950.
            lp.width = (DensityUtil.getScreenW() * 0.88).toInt()
            window.attributes = lp
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This comes before the dialog's content view is set, which the window feature request
        // requires.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val root: View = inflater.inflate(R.layout.fragment_close_account_dialog, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        verify_code_et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val code: String = editable.toString().trim()
                // Any edit that leaves exactly four characters after trimming sends a request, so
                // deleting and retyping a digit submits again.
                if (!TextUtils.isEmpty(code) && code.length == 4) {
                    KeyboardUtil.hideSoftInput(verify_code_et)
                    checkPhone(code)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    private fun checkPhone(code: String) {
        val phone = UserInfo.userBean?.phone
        // Passing this lets the view model use the IBaseView loading methods below.
        viewModel.closeAccount(phone!!, code, this, object : IResponse<BaseResponse<Any>> {
            override fun onSuccess(t: BaseResponse<Any>) {
                // onSuccess means a response arrived; isSuccess separates an accepted request from
                // a rejected one.
                if (t.isSuccess()) {
                    ToastUtil.showShortToast(context!!, "注销成功")
                    UserInfo.saveToken("")
                    activity?.finish()
                } else {
                    // Clearing the field fires the watcher with empty text, which fails the length
                    // check, so nothing is resubmitted.
                    verify_code_et.setText("")
                    ToastUtil.showShortToast(context!!, t.msg)
                }
            }

            override fun onFailed(code: Int, msg: String) {
                ToastUtil.showShortToast(context!!, msg)
            }
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnDismissListener?.onDismiss(dialog)
    }

    companion object {
        @JvmStatic
        fun newInstance(): CloseAccountDialogFragment {
            return CloseAccountDialogFragment()
        }
    }

    // Nothing is rendered from view model state; results arrive only through the callback in
    // checkPhone.
    override fun invalidate() {
    }

    // Created on the first showLoading call and reused afterwards; the isShowing checks avoid a
    // second show or a dismiss of a hidden dialog.
    private var loadingDialog: LoadingDialog? = null
    override fun hideLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    override fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity!!, R.style.AlertDialogNoDimStyle)
        }
        if (loadingDialog?.isShowing == false) {
            loadingDialog?.show()
        }
    }
}
