/*
 * Reducer for the recharge-info request: it builds a RechargeInfoBean that has only its last item
 * selected, has that item's price as the default amount, and has two pay types, the first of them
 * preselected. The request's Async is stored as well.
 */
package com.elsatia.calligraphy.module.member.viewmodel

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.member.model.bean.MemberState
import com.elsatia.calligraphy.module.member.model.bean.PayTypeBean
import com.elsatia.calligraphy.module.member.model.bean.RechargeInfoBean
import com.elsatia.calligraphy.net.BaseResponse

object MemberViewModelGetRechargeInfoClosure1x1 : Function2<MemberState, Async<BaseResponse<RechargeInfoBean>>, MemberState> {
    override fun invoke(state: MemberState, async: Async<BaseResponse<RechargeInfoBean>>): MemberState {
        // When async() yields no value, list stays null, price stays empty and the balance falls
        // back to an empty string.
        val list = async()?.data?.lists?.toMutableList()
        var price =""
        // The last recharge item is selected by default
        list?.forEachIndexed { index, rechargeItemBean ->
            if (index == async()?.data?.lists!!.size - 1) {
                list[index] = rechargeItemBean.copy(isSelect = true)
                price = rechargeItemBean.price
            } else {
                list[index] = rechargeItemBean.copy(isSelect = false)
            }
        }
        // The pay types are rebuilt on each call, so an earlier choice resets to the first entry.
        val payTypes = mutableListOf<PayTypeBean>()
        payTypes.add(PayTypeBean(id = "1", iconResId = R.mipmap.pay_zfb, title = "支付宝支付", type = "zfb", isSelect = true))
        payTypes.add(PayTypeBean(id = "2", iconResId = R.mipmap.pay_wx, title = "微信支付", type = "wx", isSelect = false))
        return state.copy(rechargeInfoBean = RechargeInfoBean(async()?.data?.balance?:"", list,payTypes,price), rechargeInfoReq = async)
    }
}
