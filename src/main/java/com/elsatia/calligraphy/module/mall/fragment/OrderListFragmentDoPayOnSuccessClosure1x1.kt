/*
 * When a dialog is dismissed, this reloads the first order page through the fragment held by the
 * given closure.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.content.DialogInterface

internal class OrderListFragmentDoPayOnSuccessClosure1x1(private val callback: OrderListFragmentDoPayClosure) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        callback.fragment.refresh()
    }
}
