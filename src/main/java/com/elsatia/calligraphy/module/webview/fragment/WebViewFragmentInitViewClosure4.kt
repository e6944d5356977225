/*
 * Exposes CollectState's collectReq as a reflective property object that reads the value from a
 * CollectState receiver.
 */
package com.elsatia.calligraphy.module.webview.fragment

import com.elsatia.calligraphy.module.home.model.bean.CollectState
import kotlin.jvm.internal.PropertyReference1Impl

/** Property reference to [CollectState.collectReq]. */
internal object WebViewFragmentInitViewClosure4 : PropertyReference1Impl(CollectState::class, "collectReq", "getCollectReq()Lcom/airbnb/mvrx/Async;") {
    /**
     * The receiver is cast unchecked, so any non-CollectState receiver throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as CollectState).collectReq
}
