/*
 * Handles the response to paying for one order. A successful response reloads the order detail. A
 * response that arrives but is not marked successful opens a payment confirmation dialog and
 * reloads when that dialog closes. A failed request shows its message as a short toast.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.content.DialogInterface
import com.elsatia.calligraphy.net.BaseResponse
import com.elsatia.calligraphy.net.IResponse
import com.elsatia.calligraphy.util.ToastUtil

class OrderDetailFragmentDoPayClosure constructor(private val orderDetailFragment: OrderDetailFragment, private val orderId: String) : IResponse<BaseResponse<Map<String, Double>>> {
    override fun onSuccess(res: BaseResponse<Map<String, Double>>) {
        if (res.isSuccess) {
            orderDetailFragment.loadData()
        } else {
            // The dialog gets the order id, the amount from the response's data map converted to
            // text, and the "confirm" argument.
            val dialog = PayOrderDialogFragment.newInstance(orderId, res.data["amount"].toString(), "confirm")
            // Reloading on dismissal refreshes the detail however the dialog was closed.
            dialog.mOnDismissListener = DialogInterface.OnDismissListener {
                orderDetailFragment.loadData()
            }
            dialog.show(orderDetailFragment.childFragmentManager, "payOrderDialogFragment")
        }
    }

    override fun onFailed(code: Int, msg: String) {
        ToastUtil.showShortToast(orderDetailFragment.context!!, msg)
    }
}
