/*
 * Selects the recharge item whose id equals currentSelectId and clears the rest. That item's price
 * is stored as rechargeAmount in a copied rechargeInfoBean.
 */
package com.elsatia.calligraphy.module.member.viewmodel

import com.elsatia.calligraphy.module.member.model.bean.MemberState

class MemberViewModelSetRechargeItemSelectStateClosure(private val currentSelectId: String) : Function1<MemberState, MemberState> {
    override fun invoke(state: MemberState): MemberState {
        // If rechargeInfoBean is null, it stays null. If only its list is null, the copy gets a
        // null list and an empty amount.
        val list = state.rechargeInfoBean?.lists?.toMutableList()
        var price = ""
        list?.let {
            it.forEachIndexed { index, rechargeItemBean ->
                when (rechargeItemBean.id) {
                    // With duplicate ids, each match is selected and the last match's price wins.
                    // With no match, price stays empty.
                    currentSelectId -> {
                        list[index] = rechargeItemBean.copy(isSelect = true)
                        price = rechargeItemBean.price
                    }
                    else -> {
                        list[index] = rechargeItemBean.copy(isSelect = false)
                    }
                }
            }
        }
        return state.copy(
            rechargeInfoBean = state.rechargeInfoBean?.copy(
                lists = list,
                rechargeAmount = price
            )
        )
    }

}
