/*
 * Marks the pay type whose id equals currentSelectId as selected and clears every other one. The
 * new list is then written back into rechargeInfoBean.
 */
package com.elsatia.calligraphy.module.member.viewmodel

import com.elsatia.calligraphy.module.member.model.bean.MemberState

class MemberViewModelSetPayTypeItemSelectStateClosure(private val currentSelectId: String) : Function1<MemberState, MemberState> {
    override fun invoke(state: MemberState): MemberState {
        // rechargeInfoBean and its payTypes must already be set, for example by the recharge-info
        // reducer, or the !! throws.
        val payTypeBeans = state.rechargeInfoBean?.payTypes!!.toMutableList()
        payTypeBeans.forEachIndexed { index, payTypeBean ->
            when (payTypeBean.id) {
                // If no id matches, every pay type ends up unselected.
                currentSelectId -> {
                    payTypeBeans[index] = payTypeBean.copy(isSelect = true)
                }
                else -> {
                    payTypeBeans[index] = payTypeBean.copy(isSelect = false)
                }
            }
        }
        return state.copy(rechargeInfoBean = state.rechargeInfoBean?.copy(payTypes = payTypeBeans))
    }

}
