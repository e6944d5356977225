/*
 * Shows one shop order, fetched by the id passed in the fragment arguments, as an Epoxy list with
 * a bar of action buttons whose visibility follows the order status. OrderViewModel holds the
 * detail and edit requests: button taps call editOrder, and when an edit succeeds the detail is
 * reloaded and an EditOrderEvent is posted on the event bus. Paying goes through
 * ConfirmOrderViewModel, and a PayResultEvent received on the bus triggers another reload.
 * invalidate switches between the loading indicator and a list rebuild from the same view model
 * state.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.mall.event.EditOrderEvent
import com.elsatia.calligraphy.module.mall.viewmodel.ConfirmOrderViewModel
import com.elsatia.calligraphy.module.mall.viewmodel.OrderViewModel
import com.elsatia.calligraphy.module.pay.event.PayResultEvent
import com.elsatia.calligraphy.util.EventBusUtil
import com.elsatia.calligraphy.widget.ShapeTextView
import kotlinx.android.synthetic.main.fragment_order_detail.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订单详情
 */
class OrderDetailFragment : BaseEpoxyFragment() {

    private val viewModel: OrderViewModel by fragmentViewModel()

    private val confirmViewModel: ConfirmOrderViewModel by fragmentViewModel()

    /**
     * Filled in onCreate, before any load or button tap uses it.
     */
    internal var orderId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment was created without an arguments bundle; a bundle without
        // the key gives "".
        orderId = arguments?.getString("orderId", "")!!
        // The request starts before the view exists; its result is handled once initSubscribe and
        // invalidate run after onViewCreated.
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_order_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with unRegister in onDestroyView, so events reach this fragment only while its
        // view exists.
        EventBusUtil.register(this)
        initView()
        initSubscribe()
    }

    private fun initSubscribe() {
        // Show the action buttons that fit the order's status
        viewModel.selectSubscribe(OrderDetailFragmentInitSubscribeClosure) {
            it?.apply {
                // No else branch: a status outside "0" to "7" leaves the buttons as the layout or
                // an earlier status set them.
                when (status) {
                    "0"-> {// 待付款
                        view!!.findViewById<ShapeTextView>(R.id.to_cancel_tv).visibility = View.VISIBLE
                        view!!.findViewById<ShapeTextView>(R.id.pay_now_tv).visibility = View.VISIBLE
                        view!!.findViewById<ShapeTextView>(R.id.to_drawback_tv).visibility = View.GONE
                        view!!.findViewById<ShapeTextView>(R.id.confirm_tv).visibility = View.GONE
                    }
                    "1"->{
                        view!!.findViewById<ShapeTextView>(R.id.to_cancel_tv).visibility = View.GONE
                        view!!.findViewById<ShapeTextView>(R.id.pay_now_tv).visibility = View.GONE
                        view!!.findViewById<ShapeTextView>(R.id.to_drawback_tv).visibility = View.VISIBLE
                        view!!.findViewById<ShapeTextView>(R.id.confirm_tv).visibility = View.GONE
                    }
                    "2"->{// 待收货
                        view!!.findViewById<ShapeTextView>(R.id.to_cancel_tv).visibility = View.GONE
                        view!!.findViewById<ShapeTextView>(R.id.pay_now_tv).visibility = View.GONE
                        view!!.findViewById<ShapeTextView>(R.id.to_drawback_tv).visibility = View.GONE
                        view!!.findViewById<ShapeTextView>(R.id.confirm_tv).visibility = View.VISIBLE
                    }
                    "3", "4", "5", "6"->{
                        view!!.findViewById<RelativeLayout>(R.id.action_rl).visibility = View.GONE
                        view!!.findViewById<ShapeTextView>(R.id.to_cancel_tv).visibility = View.GONE
                        view!!.findViewById<ShapeTextView>(R.id.pay_now_tv).visibility = View.GONE
                        view!!.findViewById<ShapeTextView>(R.id.to_drawback_tv).visibility = View.GONE
                        view!!.findViewById<ShapeTextView>(R.id.confirm_tv).visibility = View.GONE
                    }
                    "7"-> {
                        view!!.findViewById<ShapeTextView>(R.id.to_cancel_tv).visibility = View.GONE
                        view!!.findViewById<ShapeTextView>(R.id.pay_now_tv).visibility = View.GONE
                        view!!.findViewById<ShapeTextView>(R.id.to_drawback_tv).visibility = View.VISIBLE
                        view!!.findViewById<ShapeTextView>(R.id.confirm_tv).visibility = View.GONE
                    }
                }
            }
        }
        // When an edit succeeds, the detail is fetched again, other listeners are told through
        // EditOrderEvent, and the edit request state is reset in the view model.
        viewModel.asyncSubscribe(OrderDetailFragmentInitSubscribeClosure3, onSuccess = {
            loadData()
            EventBusUtil.post(EditOrderEvent())
            viewModel.resetEditOrderReq()
        })
        // When the detail load succeeds, the view model's detail request state is reset.
        viewModel.asyncSubscribe(OrderDetailFragmentInitSubscribeClosure5, onSuccess = {
            viewModel.resetOrderDetailReq()
        })

    }

    internal fun loadData() {
        viewModel.getOrderDetail(orderId)
    }

    private fun initView() {
        view!!.findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            activity?.finish()
        }
        // The controller builds its models from OrderViewModel state; requestModelBuild in
        // invalidate is what refreshes it.
        recyclerView.setController(epoxyController)
        // With no item animator, rebuilds after each state change are not animated.
        recyclerView.itemAnimator =null
        recyclerView.hasFixedSize()

        view!!.findViewById<ShapeTextView>(R.id.to_cancel_tv).setOnClickListener {// 取消订单
            // The action strings "cancel", "received" and "refund" are passed to editOrder as they
            // stand, with the same order id.
            viewModel.editOrder(orderId, "cancel")
        }

        view!!.findViewById<ShapeTextView>(R.id.confirm_tv).setOnClickListener {// 确定收货
            viewModel.editOrder(orderId, "received")
        }

        view!!.findViewById<ShapeTextView>(R.id.to_drawback_tv).setOnClickListener {// 申请退货
            viewModel.editOrder(orderId, "refund")
        }
        view!!.findViewById<ShapeTextView>(R.id.pay_now_tv).setOnClickListener {// 立即支付
            doPay(orderId)
        }

    }

    override fun epoxyController() = simpleController(viewModel, OrderDetailFragmentEpoxyControllerClosure)

    private fun doPay(orderId: String) {
        // The payment flow gets this fragment plus a callback object that holds the fragment and
        // the order id.
        confirmViewModel.payOrder(orderId, this, OrderDetailFragmentDoPayClosure(
            this@OrderDetailFragment,
            orderId
        ))
    }

    /**
     * Delivered on the main thread, so the reload starts from the UI thread after any payment
     * result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayResultEvent) {
        loadData()
    }

    override fun invalidate() {
        withState(viewModel) {
            // Either request in flight shows the loading indicator; the list is rebuilt only when
            // neither is Loading, so a finished or failed request leads to a rebuild.
            if (it.orderDetailReq is Loading || it.editOrderReq is Loading) {
                showLoading()
            } else {
                hideLoading()
                recyclerView.requestModelBuild()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters after the base class has torn down the view, matching the register call in
        // onViewCreated.
        EventBusUtil.unRegister(this)
    }
}
