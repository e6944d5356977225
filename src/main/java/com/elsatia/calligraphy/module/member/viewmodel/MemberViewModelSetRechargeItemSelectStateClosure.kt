package com.elsatia.calligraphy.module.member.viewmodel

import com.elsatia.calligraphy.module.member.model.bean.MemberState
import kotlin.jvm.functions.Function1

class MemberViewModelSetRechargeItemSelectStateClosure(private val currentSelectId: String) : Function1<MemberState, MemberState> {
    override fun invoke(state: MemberState): MemberState {
        val list = state.rechargeInfoBean?.lists?.toMutableList()
        var price = ""
        list?.let {
            it.forEachIndexed { index, rechargeItemBean ->
                when (rechargeItemBean.id) {
                    currentSelectId -> {
                        list[index] = rechargeItemBean.copy(selected = true)
                        price = rechargeItemBean.price
                    }
                    else -> {
                        list[index] = rechargeItemBean.copy(selected = false)
                    }
                }
            }
        }
        return state.copy(
            rechargeInfoBean = state.rechargeInfoBean?.copy(
                lists = list,
                price = price
            )
        )
    }

}
