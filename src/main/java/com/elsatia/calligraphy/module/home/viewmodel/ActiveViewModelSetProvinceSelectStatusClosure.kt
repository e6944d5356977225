/*
 * Reducer that toggles the province whose id equals clickId and clears isSelect on every other
 * province, so at most one stays selected. It returns ActiveState with the rebuilt list and, in
 * province, the clicked entry only if it is now selected.
 */
package com.elsatia.calligraphy.module.home.viewmodel

import com.elsatia.calligraphy.module.home.model.bean.Province

@Suppress("INACCESSIBLE_TYPE")
internal class ActiveViewModelSetProvinceSelectStatusClosure(val clickId: String) :
    Function1<ActiveState, ActiveState> {
    override fun invoke(state: ActiveState): ActiveState {
        var selectProvince: Province? = null
        val newProvinces = state.provinces.toMutableList()
        // Each index comes from indexOf on the unchanged state.provinces, so each replacement is
        // written back at that province's position.
        newProvinces.iterator().forEach { province ->
            province.run {
                if (id == clickId) {
                    //点击的是 位于id位置的数据
                    if (!isSelect) {
                        newProvinces.set(
                            state.provinces.indexOf(province), copy(isSelect = true)
                        )
                    } else {
                        newProvinces.set(
                            state.provinces.indexOf(province), copy(isSelect = false)
                        )
                    }
                } else {
                    //不是 置false
                    newProvinces.set(
                        state.provinces.indexOf(province), copy(isSelect = false)
                    )
                }
            }
        }
        // Example: A is selected and B is clicked, so B becomes selected and province is B.
        // Clicking B again clears it and sets province to null, as does a clickId that matches
        // nothing.
        selectProvince = newProvinces.find {
            return@find it.isSelect && it.id == clickId
        }
        return state.copy(provinces = newProvinces, province = selectProvince)
    }
}
