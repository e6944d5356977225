/*
 * Shows a recharge screen that loads recharge info through an activity-scoped MemberViewModel,
 * renders it as an Epoxy grid and reacts to payment results posted on EventBus. onCreate starts
 * the fetch. Each state change runs invalidate, which toggles the loading indicator and rebuilds
 * the models from rechargeInfoBean. Clicks on amount, pay-type and button rows call back into the
 * view model, whose state updates trigger another rebuild. The fragment registers with EventBus in
 * onViewCreated and unregisters in onDestroy.
 */
package com.elsatia.calligraphy.module.member.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.member.adapter.item.RechargeBalanceItemModel_
import com.elsatia.calligraphy.module.member.adapter.item.RechargeBtnItemModel_
import com.elsatia.calligraphy.module.member.adapter.item.RechargeMoneyItemModel_
import com.elsatia.calligraphy.module.member.adapter.item.RechargePayTypeItemModel_
import com.elsatia.calligraphy.module.member.adapter.item.RechargePayTypeTipItemModel_
import com.elsatia.calligraphy.module.member.adapter.item.RechargeTipItemModel_
import com.elsatia.calligraphy.module.member.viewmodel.MemberViewModel
import com.elsatia.calligraphy.module.pay.event.PayResultEvent
import com.elsatia.calligraphy.util.EventBusUtil
import com.elsatia.calligraphy.util.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RechargeFragment : BaseEpoxyFragment() {

    /**
     * activityViewModel scopes this instance to the host activity, so other fragments there that
     * use it share the same state.
     */
    private val viewModel: MemberViewModel by activityViewModel()

    /**
     * Stays empty when the "from" argument is absent; only "fromBalance" changes how the back
     * button behaves.
     */
    var from: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetch starts before any view exists; its result reaches the screen later through
        // state and invalidate.
        viewModel.getRechargeInfo()

        from = arguments?.getString("from") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recharge, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registration lets onMessageEvent receive PayResultEvent while the fragment is alive.
        EventBusUtil.register(this)
        initView()
    }

    private fun initView() {
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            // When opened with "fromBalance", back finishes the whole activity instead of popping
            // the navigation stack.
            if ("fromBalance" == from) {
                activity?.finish()
            } else {
                findNavController().navigateUp()
            }
        }

        val manager = GridLayoutManager(context, 3)
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).layoutManager = manager
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView)
            .setController(epoxyController)
        // With the animator off, the rebuild after each selection change does not play change
        // animations.
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).itemAnimator = null
    }

    override fun epoxyController() = simpleController(this, viewModel) { state ->

        val rechargeInfoBean = state.rechargeInfoBean

        // No rows are built until the info has loaded, so the list stays empty while the bean is
        // null.
        if (rechargeInfoBean != null) {

            RechargeBalanceItemModel_().id("recharge_balance_item").data(rechargeInfoBean)
                .addTo(this)

            // A null lists yields no amount rows. Each id joins a prefix with the item id so Epoxy
            // can tell the rows apart when diffing.
            rechargeInfoBean.lists?.forEach {
                RechargeMoneyItemModel_().id("recharge_money_item${it.id}").data(it)
                    .clickListener { model, _, _, _ ->
                        viewModel.setRechargeItemSelectState(model.data().id)
                    }
                    .addTo(this)
            }

            RechargePayTypeTipItemModel_().id("recharge_pay_type_tip_item").addTo(this)

            // Unlike lists, payTypes is iterated without a null check.
            rechargeInfoBean.payTypes.forEach {
                RechargePayTypeItemModel_().id("recharge_pay_type_item${it.id}").data(it)
                    .clickListener { model, _, _, _ ->
                        viewModel.setPayTypeItemSelectState(model.data().id)
                    }
                    .addTo(this)
            }

            // The button row carries the whole bean, and doPay receives it together with this
            // fragment.
            RechargeBtnItemModel_().id("recharge_btn_item").data(rechargeInfoBean)
                .clickListener { model, _, _, _ ->
                    val bean = model.data()
                    viewModel.doPay(bean, this@RechargeFragment)
                }
                .addTo(this)

            RechargeTipItemModel_().id("recharge_tip_item").addTo(this)
        }
    }

    /**
     * MAIN thread mode keeps navigation and toasts on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayResultEvent) {
        // Code 0 leaves the screen and shows the event's message. Code 6001 shows a fixed toast.
        // Any other code is ignored.
        when (event.code) {
            0 -> {
                findNavController().navigateUp()
                ToastUtil.showShortToast(context!!, event.msg)
            }
            6001 -> {
                ToastUtil.showShortToast(context!!, "已取消支付")
            }
        }
    }

    /**
     * The loading indicator follows rechargeInfoReq being Loading. The models are rebuilt on every
     * call.
     */
    override fun invalidate() = withState(viewModel) { state ->

        if (state.rechargeInfoReq is Loading) {
            showLoading()
        } else {
            hideLoading()
        }

        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).requestModelBuild()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unRegister(this)
    }
}
