/*
 * Fills the group-buy payment dialog once a GroupInfoBean arrives. It writes the price and current
 * balance into the fragment's views and labels the pay button by comparing balance to price. It
 * also stores the bean's id in fragment.orderId for later join requests.
 */
package com.elsatia.calligraphy.module.member.fragment

import android.widget.Button
import android.widget.TextView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.member.activity.BalanceActivity
import com.elsatia.calligraphy.module.member.model.bean.GroupInfoBean
import java.math.BigDecimal

// Shows the group price and the user's balance, and wires the pay button accordingly.
internal class PayGroupDialogFragmentInitViewClosure3(private val fragment: PayGroupDialogFragment) :
    Function1<GroupInfoBean?, Unit> {
    override fun invoke(bean: GroupInfoBean?) {
        bean?.let {
            fragment.view!!.findViewById<TextView>(R.id.price_tv).text = it.group_buy.price + "金币"
            fragment.view!!.findViewById<TextView>(R.id.balance_tv).text = UserInfo.getUserBean()?.balance.toString()
            // BigDecimal compareTo ignores scale, so a balance of 10.00 against a price of 10
            // gives 0, which counts as enough.
            if (BigDecimal(UserInfo.getUserBean()!!.balance).compareTo(BigDecimal(it.group_buy.price)) >= 0) {
                fragment.view!!.findViewById<Button>(R.id.pay_btn).text = "立即支付"
            } else {
                fragment.view!!.findViewById<Button>(R.id.pay_btn).text = "余额不足 立即充值"
            }
            fragment.orderId = it.id
            // The balance is read again on click, so a balance that changed after the dialog
            // filled still picks the right branch.
            fragment.view!!.findViewById<Button>(R.id.pay_btn).setOnClickListener { _ ->
                if (BigDecimal(UserInfo.getUserBean()!!.balance).compareTo(BigDecimal(it.group_buy.price)) >= 0) {
                    fragment.viewModel.joinGroup(it.id)
                } else {
                    BalanceActivity.toActivity(fragment.context!!)
                    fragment.dismiss()
                }
            }
        }
    }
}
