/*
 * Function object of type (ImitateListState) -> Unit, usable wherever an invalidate callback is
 * expected.
 */
package com.elsatia.calligraphy.module.imitate.fragment

import com.elsatia.calligraphy.module.imitate.model.bean.ImitateListState

/**
 * invalidate 回调，不做处理
 */
internal object VideoFragmentInvalidateClosure : (ImitateListState) -> Unit  {
    override fun invoke(state: ImitateListState) {

    }
}
