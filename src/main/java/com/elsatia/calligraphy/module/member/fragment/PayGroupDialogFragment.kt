/*
 * Shows a bottom-anchored, full-width dialog backed by the activity-scoped MemberViewModel,
 * sharing member state with the hosting activity. After the view exists, initView wires the close
 * button and subscribes to myGroupInfoBean and to an async request, passing updates to separate
 * handler objects. Each state change reaches invalidate, which shows or hides a lazily created
 * LoadingDialog while joinGroupReq is Loading. An optional external listener hears of dismissal.
 */
package com.elsatia.calligraphy.module.member.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.IBaseView
import com.elsatia.calligraphy.module.member.model.bean.MemberState
import com.elsatia.calligraphy.module.member.viewmodel.MemberViewModel
import com.elsatia.calligraphy.widget.loading.LoadingDialog

/**
 *  支付弹框
 */
class PayGroupDialogFragment : DialogFragment(), MvRxView, IBaseView {
    private var loadingDialog:LoadingDialog ?= null
    private var mOnDismissListener : DialogInterface.OnDismissListener ? = null

    /**
     * Scoped to the activity, so this dialog reads and updates the same MemberState as the
     * activity.
     */
    internal val viewModel: MemberViewModel by activityViewModel()
    var orderId = ""

    /**
     * Restored in onCreate and saved in onSaveInstanceState so the subscription id survives
     * recreation; restore must happen before mvrxViewId is read.
     */
    private val mvrxViewIdProperty = MvRxViewId()

    override val mvrxViewId: String by mvrxViewIdProperty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvrxViewIdProperty.restoreFrom(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AlertDialogStyle)
    }

    /**
     * Uses the view lifecycle once a view exists and falls back to the fragment before that, so
     * subscriptions stop with the view.
     */
    override val subscriptionLifecycleOwner
        get() = this.viewLifecycleOwnerLiveData.value ?: this


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvrxViewIdProperty.saveTo(outState)
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            PayGroupDialogFragment()
    }

    override fun onStart() {
        super.onStart()
        // Applied here because the dialog window is available by onStart; a null window keeps the
        // default layout.
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL // 居中靠底部显示
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before content is attached to the dialog window, hence before inflation.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fragment_pay_group_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    private fun initView() {
        requireView().findViewById<ImageView>(R.id.close_iv).setOnClickListener {
            dismiss()
        }

        viewModel.selectSubscribe(MemberState::myGroupInfoBean, subscriber = PayGroupDialogFragmentInitViewClosure3(this))

        viewModel.asyncSubscribe(PayGroupDialogFragmentInitViewClosure4, onSuccess = PayGroupDialogFragmentInitViewClosure5(this))

    }

    /**
     * A non-Loading joinGroupReq, success or failure alike, hides the loading dialog.
     */
    override fun invalidate() = withState(viewModel) {
        if (it.joinGroupReq is Loading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling; with no listener set nothing extra happens.
        mOnDismissListener?.onDismiss(dialog)
    }

    fun setMOnDismissListener (onDismissListener: DialogInterface.OnDismissListener?){
        mOnDismissListener = onDismissListener
    }
    fun getMOnDismissListener () = mOnDismissListener

    protected fun getLoadingDialog(): LoadingDialog? {
        return loadingDialog
    }

    protected fun setLoadingDialog(loadingDialog: LoadingDialog?) {
        this.loadingDialog = loadingDialog
    }

    override fun hideLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Created on first use and reused afterwards; calls while it is already showing do nothing.
     */
    override fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity!!, R.style.AlertDialogNoDimStyle)
        }
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

}
