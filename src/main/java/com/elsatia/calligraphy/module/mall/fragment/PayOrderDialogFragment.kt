/*
 * Shows a bottom-anchored payment dialog for one order, with its list of payment types built by an
 * Epoxy controller from MvRx state. In onCreate, the order id, amount and source are read from the
 * arguments that newInstance writes, and a fixed list of two payment types is pushed into
 * PayViewModel. After that, each state change reaches invalidate, which rebuilds the list's
 * models. The fragment registers with EventBus in onViewCreated and unregisters in onDestroy; any
 * PayResultEvent closes the dialog, and every dismissal is forwarded to mOnDismissListener.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.IBaseView
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.module.mall.model.bean.PayInfoBean
import com.elsatia.calligraphy.module.mall.viewmodel.PayViewModel
import com.elsatia.calligraphy.module.member.model.bean.PayTypeBean
import com.elsatia.calligraphy.module.pay.event.PayResultEvent
import com.elsatia.calligraphy.util.EventBusUtil
import com.elsatia.calligraphy.widget.loading.LoadingDialog
import kotlinx.android.synthetic.main.fragment_pay_order_dialog.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayOrderDialogFragment : DialogFragment(), MvRxView, IBaseView {
    /**
     * Scoped to this fragment and first written by setPayInfo during onCreate.
     */
    internal val viewModel: PayViewModel by fragmentViewModel()

    /**
     * Set only in onCreate; reading these earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var orderId: String
    private lateinit var amount: String
    private lateinit var from: String
    private var loadingDialog: LoadingDialog? = null
    var mOnDismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Kept as its own object so the id is restored in onCreate and saved in onSaveInstanceState,
     * keeping mvrxViewId stable across recreation.
     */
    private val mvrxViewIdProperty = MvRxViewId()
    override val mvrxViewId: String by mvrxViewIdProperty

    /**
     * Lazy, so the controller is built on first use in initView.
     */
    private val epoxyController: MvRxEpoxyController by lazy { epoxyController() }

    var callBack: ((String) -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(orderId: String, amount: String, from: String) = PayOrderDialogFragment().apply {
            // These keys must match the ones read back in onCreate.
            arguments = Bundle().also {
                it.putString("orderId", orderId)
                it.putString("amount", amount)
                it.putString("from", from)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvrxViewIdProperty.restoreFrom(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AlertDialogStyle)
        // The "" default covers a missing key, so !! throws only when arguments is null, as when
        // the fragment was not made through newInstance.
        orderId = arguments?.getString("orderId", "")!!
        amount = arguments?.getString("amount", "")!!
        from = arguments?.getString("from", "")!!
        // Must run after the reads above, because PayInfoBean takes orderId and amount.
        setPayInfo()
    }

    private fun setPayInfo() {
        val payTypes: MutableList<PayTypeBean> = mutableListOf()
        // Of the two types, only the first passes true as its last argument.
        val bean1 = PayTypeBean("1", R.mipmap.pay_zfb, "支付宝支付", "zfb", true)
        val bean2 = PayTypeBean("2", R.mipmap.pay_wx, "微信支付", "wx", false)

        payTypes.add(bean1)
        payTypes.add(bean2)
        val payInfoBean = PayInfoBean(payTypes, orderId, amount)
        viewModel.setPayInfoBean(payInfoBean)
    }

    override fun onStart() {
        super.onStart()
        // Placed in onStart, where the dialog's window exists, to pin it to the bottom at full
        // width.
        dialog?.window?.also { window ->
            val params: WindowManager.LayoutParams = window.attributes
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before the dialog's content is set, which DialogFragment does after
        // onCreateView returns.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fragment_pay_order_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusUtil.register(this)
        initView()
        initSubscribe()
    }

    private fun initView() {
        close_iv.setOnClickListener {
            dismiss()
        }
        recyclerView.setController(epoxyController)
        // With no animator, a model rebuild swaps rows without change animations.
        recyclerView.itemAnimator = null
        recyclerView.hasFixedSize()
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            recyclerView.requestModelBuild()
        }
    }

    fun epoxyController(): MvRxEpoxyController =
        simpleController(viewModel, PayOrderDialogFragmentEpoxyControllerClosure3(this))

    /**
     * Delivered on the main thread so dismiss touches the UI safely; any PayResultEvent closes the
     * dialog, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayResultEvent) {
        dismiss()
    }


    override fun onDestroyView() {
        // Stops a queued model build from running against views that are being torn down.
        epoxyController.cancelPendingModelBuild()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (mOnDismissListener != null) {
            mOnDismissListener?.onDismiss(dialog)
        }
    }

    override fun hideLoading() {
        // Dismisses only a dialog that exists and is showing, so repeated calls do nothing.
        if (loadingDialog != null && loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    override fun showLoading() {
        if (loadingDialog == null) {
            // Created once and reused; activity!! throws if the fragment is not attached.
            loadingDialog = LoadingDialog(activity!!, R.style.AlertDialogNoDimStyle)
        }
        if (loadingDialog != null && loadingDialog?.isShowing == false) {
            loadingDialog?.show()
        }
    }

    /**
     * Ties MvRx subscriptions to the view's lifecycle when a view exists, otherwise to the
     * fragment.
     */
    override val subscriptionLifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwnerLiveData.value ?: this

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvrxViewIdProperty.saveTo(outState)
        epoxyController.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unRegister(this)
    }

    private fun initSubscribe() {
    }
}
