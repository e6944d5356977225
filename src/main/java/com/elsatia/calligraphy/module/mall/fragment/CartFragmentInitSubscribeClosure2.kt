/*
 * Applies the edit-mode flag to the cart fragment's views. It records the flag on the fragment,
 * swaps the edit label text, and shows either the delete action or the check-in row.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.elsatia.calligraphy.R

class CartFragmentInitSubscribeClosure2(private val fragment: CartFragment) : (Boolean) -> Unit {
    override fun invoke(editStatus: Boolean) {
        // Stored before the views change, so the edit label's click handler in
        // CartFragmentInitSubscribeClosure4 reads the current mode.
        fragment.isEditStatus = editStatus
        if (editStatus) {
            fragment.view!!.findViewById<TextView>(R.id.edit_tv).text = "完成"
            fragment.view!!.findViewById<LinearLayout>(R.id.check_in_ll).visibility = View.GONE
            fragment.view!!.findViewById<TextView>(R.id.delete_tv).visibility = View.VISIBLE

            // Each call with true sets a fresh listener that replaces the previous one.
            fragment.view!!.findViewById<TextView>(R.id.delete_tv).setOnClickListener {
                fragment.processDelete()
            }
        } else {
            fragment.view!!.findViewById<TextView>(R.id.edit_tv).text = "编辑"
            fragment.view!!.findViewById<LinearLayout>(R.id.check_in_ll).visibility = View.VISIBLE
            fragment.view!!.findViewById<TextView>(R.id.delete_tv).visibility = View.GONE

            // Each call with false rebinds check-in the same way.
            fragment.view!!.findViewById<TextView>(R.id.check_in_tv).setOnClickListener {
                fragment.processCheckIn()
            }
        }
    }
}
