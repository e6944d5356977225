/*
 * Opens an address-selection dialog on click; its callback stores the chosen province, city and
 * county on the edit fragment and shows the whole selection, space-separated, in the district text
 * view.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.view.View
import android.widget.TextView
import com.elsatia.calligraphy.R

internal class AddressEditFragmentInitViewClosure7(private val editFragment: AddressEditFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // A selection with fewer than two "|" separators makes the index lookups throw, and parts
        // past the third are shown but not stored.
        AddressSelectDialogFragment.newInstance().also { dialogFragment ->
            dialogFragment.callBack = {
                // The selection arrives as "province|city|county"
                val splitPcc = it.split("|")
                editFragment.province = splitPcc[0]
                editFragment.city = splitPcc[1]
                editFragment.county = splitPcc[2]
                editFragment.view!!.findViewById<TextView>(R.id.district_tv).text =
                    it.replace("|", " ")
            }
        }.show(editFragment.childFragmentManager, "AddressSelectDialogFragment")
    }
}
