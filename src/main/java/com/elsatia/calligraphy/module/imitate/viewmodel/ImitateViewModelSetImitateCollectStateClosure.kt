/*
 * Sets the collected value on the imitate item held in the state.
 */
package com.elsatia.calligraphy.module.imitate.viewmodel

import com.elsatia.calligraphy.module.imitate.model.bean.ImitateListState

class ImitateViewModelSetImitateCollectStateClosure(
    private val collected: Int
) : Function1<ImitateListState, ImitateListState> {
    override fun invoke(state: ImitateListState): ImitateListState {
        // When imitate is null the safe call keeps it null, so only an otherwise identical copy is
        // returned.
        val item = state.imitate?.copy(collected = collected)
        return state.copy(imitate = item)
    }
}
