/*
 * Shows the delivery address block on the order confirmation screen. It switches between an
 * empty-state tip and the filled address layout depending on whether an address was passed. The
 * whole block is one click target, with its handler set through setClickListener.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.AddressBean

class ConfirmAddressItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.confirm_address_item, this, true)
    }

    fun setData(address: AddressBean?) {
        // A null address shows only the tip and hides the address layout. The two visibilities are
        // always set as a pair, so switching between states never leaves both visible.
        if (address == null) {
            findViewById<TextView>(R.id.empty_tip_tv).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.address_ll).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.empty_tip_tv).visibility = View.GONE
            findViewById<LinearLayout>(R.id.address_ll).visibility = View.VISIBLE
            if (address.default == 1) findViewById<ImageView>(R.id.default_iv).visibility = View.VISIBLE
            else findViewById<ImageView>(R.id.default_iv).visibility = View.GONE
            // Region parts go on one line and the street on its own line, unlike AddressItem,
            // which joins all four into one line.
            findViewById<TextView>(R.id.district_tv).text = "${address.province} ${address.city} ${address.district}"
            findViewById<TextView>(R.id.address_tv).text = address.address.toString()
            // Name and phone share one text view, separated by five spaces.
            findViewById<TextView>(R.id.receiver_tv).text = "${address.contact_name}     ${address.contact_phone}"
        }
    }

    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
