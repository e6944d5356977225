/*
 * Reacts to the join-group response. Code 0 posts a JoinGroupSuccess event and closes the dialog,
 * and 4005 turns the pay button into a recharge link. Any other code shows the server message and
 * closes the dialog. In every case the join request state is reset afterwards.
 */
package com.elsatia.calligraphy.module.member.fragment

import android.widget.Button
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.member.activity.BalanceActivity
import com.elsatia.calligraphy.module.member.event.JoinGroupSuccess
import com.elsatia.calligraphy.net.BaseResponse
import com.elsatia.calligraphy.util.EventBusUtil
import com.elsatia.calligraphy.util.ToastUtil

internal class PayGroupDialogFragmentInitViewClosure5(val fragment: PayGroupDialogFragment) :
    Function1<BaseResponse<Any>, Unit> {
    override fun invoke(it: BaseResponse<Any>) {
        when (it.code) {
            0 -> {
                fragment.view!!.findViewById<Button>(R.id.pay_btn).text = "立即支付"
                fragment.view!!.findViewById<Button>(R.id.pay_btn).setOnClickListener {
                    // The click reuses fragment.orderId, which the group-info closure sets from
                    // the bean id, so that closure must have run first.
                    fragment.viewModel.joinGroup(fragment.orderId)
                }
                EventBusUtil.post(JoinGroupSuccess())
                fragment.dismiss()
            }
            // balance too low: offer a recharge instead
            4005 -> {
                fragment.view!!.findViewById<Button>(R.id.pay_btn).text = "余额不足 立即充值"
                fragment.view!!.findViewById<Button>(R.id.pay_btn).setOnClickListener{
                    // The balance is not rechecked here, so the click always opens recharge and
                    // closes the dialog.
                    BalanceActivity.toActivity(fragment.context!!)
                    fragment.dismiss()
                }
            }
            else -> {
                fragment.view!!.findViewById<Button>(R.id.pay_btn).text = "立即支付"
                fragment.view!!.findViewById<Button>(R.id.pay_btn).setOnClickListener {
                    fragment.viewModel.joinGroup(fragment.orderId)
                }
                ToastUtil.showShortToast(fragment.context!!, it.msg)
                fragment.dismiss()
            }
        }
        fragment.viewModel.resetJoinGroupReqState()
    }
}
