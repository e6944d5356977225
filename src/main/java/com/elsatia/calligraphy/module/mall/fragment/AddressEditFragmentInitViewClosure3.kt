/*
 * Handles a click by opening a delete-confirmation dialog in the edit fragment's child fragment
 * manager; only the dialog's confirm button calls deleteAddress on the fragment.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.view.View

internal class AddressEditFragmentInitViewClosure3(private val editFragment: AddressEditFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        DeleteDialogFragment.newInstance().also { dialogFragment ->
            dialogFragment.setConfirmListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    editFragment.deleteAddress()
                }
            })
            dialogFragment.setTitle("确定删除收货人信息？")
        }.show(editFragment.childFragmentManager, "DeleteDialogFragment")
    }
}
