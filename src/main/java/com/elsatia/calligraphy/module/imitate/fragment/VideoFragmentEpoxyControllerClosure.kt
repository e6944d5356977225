/*
 * Singleton function object with the Epoxy controller build signature; whatever controller and
 * list state it receives, the controller is left unchanged.
 */
package com.elsatia.calligraphy.module.imitate.fragment

import com.airbnb.epoxy.EpoxyController
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateListState

/**
 * epoxy 控制器构建回调，不添加任何模型
 */
internal object VideoFragmentEpoxyControllerClosure : (EpoxyController, ImitateListState) -> Unit {
    override fun invoke(receiver: EpoxyController, state: ImitateListState) {

    }
}
