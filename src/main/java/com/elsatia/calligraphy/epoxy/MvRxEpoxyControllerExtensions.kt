/*
 * Builds MvRxEpoxyControllers that read the current ViewModel state and pass it to a
 * model-building lambda. The first overload does the work. The ModelBuilder overload adapts a
 * two-argument callback for Java callers, and the BaseEpoxyFragment extension passes the fragment
 * itself.
 */
package com.elsatia.calligraphy.epoxy

import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.base.MvRxViewModel

// 仅在视图存在且未被移除时构建列表
fun <S : MvRxState, A : MvRxViewModel<S>> simpleController(
    fragment: Fragment,
    viewModel: A,
    buildModels: EpoxyController.(state: S) -> Unit
): MvRxEpoxyController = MvRxEpoxyController {
    if (fragment.view != null && !fragment.isRemoving) {
        // withState reads the state synchronously, so each build uses whatever state is current
        // when the build runs.
        withState(viewModel) { state ->
            buildModels(state)
        }
    }
}

// simpleController(this, viewModel) { controller, state -> }
fun <S : MvRxState, A : MvRxViewModel<S>> simpleController(
    fragment: Fragment,
    viewModel: A,
    buildModels: ModelBuilder<S>
): MvRxEpoxyController = simpleController(fragment, viewModel) { state: S ->
    buildModels.buildModels(this, state)
}

fun <S : MvRxState, A : MvRxViewModel<S>> BaseEpoxyFragment.simpleController(
    viewModel: A,
    buildModels: EpoxyController.(state: S) -> Unit
): MvRxEpoxyController = simpleController(this, viewModel, buildModels)

/**
 * Lets Java lambdas receive the controller and state as plain parameters instead of a Kotlin
 * receiver.
 */
fun interface ModelBuilder<S> {
    fun buildModels(controller: EpoxyController, state: S)
}
