package com.elsatia.calligraphy.module.member.viewmodel

import com.elsatia.calligraphy.module.member.model.bean.MemberState
import kotlin.jvm.functions.Function1

class MemberViewModelSetPayTypeItemSelectStateClosure(private val currentSelectId: String) : Function1<MemberState, MemberState> {
    override fun invoke(state: MemberState): MemberState {
        val payTypeBeans = state.rechargeInfoBean?.payTypes!!.toMutableList()
        payTypeBeans.forEachIndexed { index, payTypeBean ->
            when (payTypeBean.id) {
                currentSelectId -> {
                    payTypeBeans[index] = payTypeBean.copy(selected = true)
                }
                else -> {
                    payTypeBeans[index] = payTypeBean.copy(selected = false)
                }
            }
        }
        return state.copy(rechargeInfoBean = state.rechargeInfoBean?.copy(payTypes = payTypeBeans))
    }

}
