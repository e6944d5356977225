/*
 * Handles a click by opening a recommend dialog for the view model's selected VIP plan, then, once
 * a phone is given, a buy dialog whose pay type picks balance payment or recharge.
 */
package com.elsatia.calligraphy.module.member.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.member.view.MemberDialogUtil
import com.elsatia.calligraphy.module.member.view.OnHasRecommendListener
import com.elsatia.calligraphy.module.member.view.OnPayVipListener

class MemberFragmentInitViewClosure2(private val fragment: MemberFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Does nothing while no plan is selected.
        fragment.viewModel.vipInfoBean?.let { vipInfo ->
            fragment.vipRecommendDialog = MemberDialogUtil.showVipRecommendDialog(fragment.context!!, object : OnHasRecommendListener {
                override fun onHasRecommend(phone: String) {
                    fragment.buyVipDialog = MemberDialogUtil.showBuyVipDialog(fragment.context!!, vipInfo, object : OnPayVipListener {
                        override fun onPay(type: Int) {
                            // Type 1 pays by balance with the given phone; any other type
                            // navigates to recharge.
                            if(type == 1) {
                                fragment.viewModel.payVipByBalance(vipInfo.id, phone)
                            } else {
                                fragment.findNavController().navigate(R.id.action_memberFragment_to_rechargeFragment)
                            }
                        }
                    })
                }
            })
        }
    }
}
