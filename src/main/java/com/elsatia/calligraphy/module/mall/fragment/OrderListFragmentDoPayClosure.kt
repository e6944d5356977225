/*
 * Handles the reply to an order payment request for OrderListFragment. A successful reply reloads
 * the list, any other reply opens a payment dialog for the order, and a failed request shows the
 * message as a toast.
 */
package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.net.BaseResponse
import com.elsatia.calligraphy.net.IResponse
import com.elsatia.calligraphy.util.ToastUtil

class OrderListFragmentDoPayClosure(
        internal val fragment: OrderListFragment,
        internal val orderId: String
) : IResponse<BaseResponse<Map<String, Double>>> {
    /**
     * If isSuccess is true, only the list is refreshed; otherwise the reply's "amount" entry, as
     * text, is passed with the "confirm" mode to the payment dialog.
     */
    override fun onSuccess(res: BaseResponse<Map<String, Double>>) {
        if (res.isSuccess()) {
            fragment.refresh()
        } else {
            // 弹出支付窗口
            val payDialog = PayOrderDialogFragment.newInstance(orderId, res.data["amount"].toString(), "confirm")
            // The dismiss listener gets this object, so it can reach fragment and orderId after
            // the dialog closes.
            payDialog.mOnDismissListener = OrderListFragmentDoPayOnSuccessClosure1x1(this)
            payDialog.show(fragment.childFragmentManager, "payOrderDialogFragment")
        }
    }

    override fun onFailed(code: Int, msg: String) {
        // context!! throws if the fragment has no context when the failure arrives.
        ToastUtil.showShortToast(fragment.context!!, msg)
    }

}
