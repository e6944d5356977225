package com.elsatia.calligraphy.module.mall.fragment

import androidx.fragment.app.DialogFragment
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController

// 仅在视图存在且未被移除时构建列表
fun <S : MvRxState, A : MvRxViewModel<S>> DialogFragment.simpleController(
    viewModel: A,
    buildModels: EpoxyController.(state: S) -> Unit
): MvRxEpoxyController = MvRxEpoxyController {
    if (view != null && !isRemoving) {
        withState(viewModel) { state ->
            buildModels(state)
        }
    }
}
