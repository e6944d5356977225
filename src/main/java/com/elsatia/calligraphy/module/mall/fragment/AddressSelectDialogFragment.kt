/*
 * Shows a bottom-anchored, full-width dialog for picking a province, city and county, backed by an
 * MvRx view model and an Epoxy list. The province list is requested in onCreate. onViewCreated
 * wires the close button and the list controller, then subscribes to four state values whose
 * change handler rebuilds the tabs. invalidate shows a loading dialog while any of the three
 * requests is loading, and otherwise hides it and asks the list to rebuild. The controller is
 * created lazily on first use, and any build it still has pending is cancelled before the view is
 * destroyed.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.IBaseView
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.module.mall.viewmodel.AddressViewModel
import com.elsatia.calligraphy.widget.loading.LoadingDialog
import kotlinx.android.synthetic.main.fragment_address_select_dialog.*

// 仅在视图存在且未被移除时构建列表
fun <S : MvRxState, A : MvRxViewModel<S>> DialogFragment.simpleController(
    viewModel: A,
    buildModels: EpoxyController.(state: S) -> Unit
): MvRxEpoxyController = MvRxEpoxyController {
    // This guard keeps a build from touching a view that is gone or a fragment being removed;
    // withState then reads the current state and passes it to buildModels.
    if (view != null && !isRemoving) {
        withState(viewModel) { state ->
            buildModels(state)
        }
    }
}

/**
 * 地址选择弹窗
 */
class AddressSelectDialogFragment : DialogFragment(), MvRxView, IBaseView {

    var callBack: ((address:String) -> Unit)? = null



    /**
     * Subscriptions follow the view's lifecycle while a view exists, and fall back to the fragment
     * itself before the view is created or after it is destroyed.
     */
    override val subscriptionLifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwnerLiveData.value ?: this

    internal val viewModel: AddressViewModel by fragmentViewModel()

    /**
     * The id is restored in onCreate and saved in onSaveInstanceState, so a recreated fragment
     * keeps the same MvRx view id.
     */
    private val mvrxViewIdProperty = MvRxViewId()
    override val mvrxViewId: String by mvrxViewIdProperty

    private var loadingDialog: LoadingDialog? = null

    var mOnDismissListener: DialogInterface.OnDismissListener? = null


    /**
     * The controller is built only on first access, which happens in initView when it is attached
     * to the list.
     */
    private val epoxyController: MvRxEpoxyController by lazy { epoxyController() }
    var currentTab = -1

    companion object {
        @JvmStatic
        fun newInstance(): AddressSelectDialogFragment {
            return AddressSelectDialogFragment()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvrxViewIdProperty.restoreFrom(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AlertDialogStyle)
        // The request is made here rather than in onViewCreated, so recreating only the view does
        // not fetch the list again.
        viewModel.getProvinceList()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvrxViewIdProperty.saveTo(outState)
        epoxyController.onSaveInstanceState(outState)
    }


    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so it can be resized here to span the screen
        // width and sit at the bottom.
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
        }
        //点击外部是否关闭
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.requestWindowFeature(1)
        return inflater.inflate(R.layout.fragment_address_select_dialog, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initSubscribe()
    }

    private fun initView() {

        close_iv.setOnClickListener {
            dismiss()
        }

        recyclerView.setController(epoxyController)
        recyclerView.itemAnimator = null
        recyclerView.hasFixedSize()

        // A fully transparent ripple colour removes the visible press ripple on tabs.
        tab_layout.setTabRippleColor(ColorStateList.valueOf(Color.parseColor("#00000000")))




    }


    private fun initSubscribe() {
        // Whenever any of the four selected state values changes, the fifth closure receives
        // province, city, county and the selected index, and it rebuilds the tabs.
        viewModel.selectSubscribe(
            AddressSelectDialogFragmentInitSubscribeClosure,
            AddressSelectDialogFragmentInitSubscribeClosure2,
            AddressSelectDialogFragmentInitSubscribeClosure3,
            AddressSelectDialogFragmentInitSubscribeClosure4,
            subscriber = AddressSelectDialogFragmentInitSubscribeClosure5(this)
        )
    }

    override fun invalidate() {
        withState(viewModel) {
            // The list rebuilds only when no request is loading, so it is never built from a
            // half-loaded state.
            if (it.provinceReq is Loading || it.cityReq is Loading || it.countyReq is Loading) {
                showLoading()
            } else {
                hideLoading()
                recyclerView.requestModelBuild()
            }
        }
    }



    fun epoxyController(): MvRxEpoxyController = simpleController(viewModel, AddressSelectDialogFragmentEpoxyControllerClosure3(this))


    override fun onDestroyView() {
        // Cancelling before super stops a queued model build from running against a view that is
        // being torn down.
        epoxyController.cancelPendingModelBuild()
        super.onDestroyView()
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The external listener is told only after the base class has handled the dismissal.
        mOnDismissListener?.onDismiss(dialog)

    }


    override fun hideLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    override fun showLoading() {
        // One loading dialog is created on first need and reused after that; show is skipped if it
        // is already showing.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity!!, R.style.AlertDialogNoDimStyle)
        }
        if (loadingDialog?.isShowing == false) {
            loadingDialog?.show()
        }
    }
}
