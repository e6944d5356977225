/*
 * Fragment whose MvRx invalidate() requests an Epoxy model rebuild. Subclasses supply the
 * controller, which is created lazily on first use, and pending builds are cancelled when the view
 * is destroyed.
 */
package com.elsatia.calligraphy.base

import com.elsatia.calligraphy.epoxy.MvRxEpoxyController

abstract class BaseEpoxyFragment : BaseFragment() {

    protected val epoxyController by lazy { epoxyController() }

    abstract fun epoxyController(): MvRxEpoxyController

    override fun invalidate() {
        epoxyController.requestModelBuild()
    }

    override fun onDestroyView() {
        epoxyController.cancelPendingModelBuild()
        super.onDestroyView()
    }
}
