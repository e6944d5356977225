/*
 * Shows the mall's order confirmation screen. It reads the chosen SKUs from the fragment
 * arguments, passes them to ConfirmOrderViewModel, and asks it to load the balance and the address
 * list. The view model's state drives the loading indicator and the Epoxy list. Two
 * selectSubscribe hooks copy the current address and balance into fields that other code in the
 * class can read. doPay either opens the order list or shows a payment dialog, and a
 * PayResultEvent from EventBus also ends on the order list.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.mall.activity.MyOrderActivity
import com.elsatia.calligraphy.module.mall.model.bean.AddressBean
import com.elsatia.calligraphy.module.mall.model.bean.BalanceBean
import com.elsatia.calligraphy.module.mall.model.bean.ConfirmSkuBean
import com.elsatia.calligraphy.module.mall.viewmodel.ConfirmOrderViewModel
import com.elsatia.calligraphy.module.pay.event.PayResultEvent
import com.elsatia.calligraphy.net.BaseResponse
import com.elsatia.calligraphy.net.IResponse
import com.elsatia.calligraphy.util.EventBusUtil
import com.elsatia.calligraphy.util.ToastUtil
import com.elsatia.calligraphy.util.add
import com.elsatia.calligraphy.util.mul
import com.elsatia.calligraphy.util.stripZeroString
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicReference
import kotlinx.android.synthetic.main.fragment_confirm_order.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConfirmOrderFragment : BaseEpoxyFragment() {

    internal val viewModel: ConfirmOrderViewModel by fragmentViewModel()

    internal lateinit var skuBeans: ArrayList<ConfirmSkuBean>

    internal var balanceBean: BalanceBean? = null

    internal var address: AddressBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold a parcelable list under "skus", or the !! throws here. skuBeans
        // has to be set before initView calls setAmount, which reads it.
        skuBeans = arguments?.getParcelableArrayList("skus")!!
        viewModel.setSkus(skuBeans)
        viewModel.getBalance()
        viewModel.getAddressList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_confirm_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This registration is paired with unRegister in onDestroy.
        EventBusUtil.register(this)
        initView()
        initSubscribe()
    }

    private fun initView() {
        back_iv.setOnClickListener {
            activity?.finish()
        }

        recyclerView.setController(epoxyController)
        recyclerView.itemAnimator = null
        recyclerView.hasFixedSize()

        setAmount()
    }

    private fun initSubscribe() {
        // Keeps the latest address and balance in fields, so code outside the state block can read
        // them.
        viewModel.selectSubscribe(ConfirmOrderFragmentInitSubscribeClosure) {
            address = it
        }
        viewModel.selectSubscribe(ConfirmOrderFragmentInitSubscribeClosure3) {
            balanceBean = it
        }
    }

    private fun setAmount() {
        var amountSum = 0.0

        // The total is the sum of price times amount for each SKU. For example, price 1.5 with
        // amount 2 plus price 3 with amount 1 gives 6.0.
        skuBeans.forEach {
            amountSum = add(amountSum, mul(it.price.toDouble(), it.amount.toDouble()))
        }

        val orderAmount = AtomicReference<Double?>(amountSum)

        // The total is rounded half-up to two decimals before trailing zeros are stripped, so
        // 2.345 becomes 2.35.
        amount_tv.text = BigDecimal(orderAmount.get()!!).setScale(2, BigDecimal.ROUND_HALF_UP).stripZeroString().toString()

        val goldBean = skuBeans.firstOrNull {
            it.gold == 1
        }
        val silverBean = skuBeans.firstOrNull {
            it.gold == 0
        }

        val unitStr = AtomicReference<String?>("")

        if (goldBean != null) {
            unitStr.set("金币")
        }
        // The silver check runs after the gold check, so a cart with both kinds shows the silver
        // label. If the cart has neither kind, the label stays empty.
        if (silverBean != null) {
            unitStr.set("银币")
        }

        unit_tv.text = unitStr.get()
        // The unit and the total are handed to the click closure inside AtomicReference holders.
        submit_tv.setOnClickListener(ConfirmOrderFragmentSetAmountClosure(this, unitStr, orderAmount))
    }

    override fun epoxyController(): MvRxEpoxyController =
        simpleController(viewModel, ConfirmOrderFragmentEpoxyControllerClosure(this))

    internal fun doPay(orderId: String) {
        viewModel.payOrder(orderId, this, object : IResponse<BaseResponse<Map<String, Double>>> {
            override fun onSuccess(res: BaseResponse<Map<String, Double>>) {
                if (res.isSuccess) {
                    ToastUtil.showShortToast(context!!, res.msg)
                    MyOrderActivity.toActivity(context!!)
                    activity?.finish()
                } else {
                    // The "amount" entry of the response data is turned into a string. A missing
                    // key gives the text "null".
                    val newInstance = PayOrderDialogFragment.newInstance(orderId, res.data["amount"].toString(), "confirm")
                    // Dismissing the dialog also opens the order list and closes this screen.
                    newInstance.mOnDismissListener = DialogInterface.OnDismissListener {
                        MyOrderActivity.toActivity(context!!)
                        activity?.finish()
                    }
                    newInstance.show(childFragmentManager, "payOrderDialogFragment")

                }
            }

            override fun onFailed(code: Int, msg: String) {
                // On failure the screen shows the message and stays open.
                ToastUtil.showShortToast(context!!, msg)
            }
        })
    }

    override fun invalidate() = withState(viewModel) { state ->
        if (state.balanceReq is Loading) {
            showLoading()
        } else {
            hideLoading()
            recyclerView.requestModelBuild()
        }
    }

    /**
     * Delivered on the main thread because the handler starts an activity and finishes this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayResultEvent) {
        MyOrderActivity.toActivity(context!!)
        activity?.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unRegister(this)
    }
}
