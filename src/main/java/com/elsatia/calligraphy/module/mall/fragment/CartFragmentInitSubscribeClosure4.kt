/*
 * Switches the cart screen between its empty and filled layouts and attaches the matching click
 * handlers. Empty shows the empty panel and hides the cart list and edit label. Filled does the
 * reverse and wires the edit label and the all-check icon.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.elsatia.calligraphy.R

class CartFragmentInitSubscribeClosure4(private val fragment: CartFragment) : (Boolean) -> Unit {
    override fun invoke(empty: Boolean) {
        if (empty) {
            fragment.view!!.findViewById<LinearLayout>(R.id.empty_ll).visibility = View.VISIBLE
            fragment.view!!.findViewById<RelativeLayout>(R.id.cart_rl).visibility = View.GONE
            fragment.view!!.findViewById<TextView>(R.id.edit_tv).visibility = View.GONE
            // Choosing products closes the host activity; the cast throws if the fragment's
            // context is not an Activity.
            fragment.view!!.findViewById<Button>(R.id.select_product_btn).setOnClickListener {
                (fragment.context!! as Activity).finish()
            }
        } else {
            fragment.view!!.findViewById<LinearLayout>(R.id.empty_ll).visibility = View.GONE
            fragment.view!!.findViewById<RelativeLayout>(R.id.cart_rl).visibility = View.VISIBLE
            fragment.view!!.findViewById<TextView>(R.id.edit_tv).visibility = View.VISIBLE
            fragment.view!!.findViewById<TextView>(R.id.edit_tv).setOnClickListener {
                // When already in edit mode, the edit-time all-check is cleared first;
                // setEditStatus is then called in either mode.
                if (fragment.isEditStatus) {
                    fragment.viewModel.setEditAllCheck(false)
                }
                fragment.viewModel.setEditStatus()
            }
            fragment.view!!.findViewById<ImageView>(R.id.all_check_iv).setOnClickListener {
                fragment.processAllCheck()
            }
        }
    }
}
