/*
 * Handles the submit click by checking, in order, that an address is chosen and, for 银币 payment,
 * that the silver balance covers the total. Either failure shows a toast and stops. Otherwise it
 * submits the fragment's SKUs and address through the view model. Success posts ConfirmOrderEvent
 * and then starts payment. The two AtomicReferences are read at click time, so the values last
 * stored in them are used.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.view.View
import com.elsatia.calligraphy.module.mall.event.ConfirmOrderEvent
import com.elsatia.calligraphy.net.IResponse
import com.elsatia.calligraphy.util.EventBusUtil
import com.elsatia.calligraphy.util.ToastUtil
import java.util.concurrent.atomic.AtomicReference

internal class ConfirmOrderFragmentSetAmountClosure(
    private val fragment: ConfirmOrderFragment,
    private val unit: AtomicReference<String?>,
    private val totalPrice: AtomicReference<Double?>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (fragment.address == null) {
            ToastUtil.showShortToast(fragment.context!!, "请选择地址")
            return
        }
        // 银币支付时校验余额
        if (unit.get() == "银币") {
            // The comparison is strictly greater, so a price of 100.0 against a silver balance of
            // 100 passes, while 100.5 shows the toast.
            if (totalPrice.get()!! > fragment.balanceBean?.silver!!) {
                ToastUtil.showShortToast(fragment.context!!, "余额不足")
                return
            }
        }
        fragment.viewModel.submitOrder(
            fragment.skuBeans,
            fragment.address!!,
            fragment,
            object : IResponse<String> {
                override fun onSuccess(orderId: String) {
                    // The event is posted before doPay is called with the returned order id.
                    EventBusUtil.post(ConfirmOrderEvent())
                    fragment.doPay(orderId)
                }

                // On failure only the server message is shown, and no event is posted.
                override fun onFailed(code: Int, msg: String) {
                    ToastUtil.showShortToast(fragment.context!!, msg)
                }
            })
    }
}
