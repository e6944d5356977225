/*
 * Renders one saved shipping address as a row. The constructor inflates address_item into the
 * frame, and setData fills it from an AddressBean. Two setters attach separate handlers: one for
 * tapping the whole row, one for tapping its edit icon.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.AddressBean

class AddressItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.address_item, this, true)
    }

    fun setData(address: AddressBean) {
        // Only a default value of exactly 1 shows the default badge; any other value hides it with
        // GONE, so it takes no space.
        if (address.default == 1) findViewById<ImageView>(R.id.default_iv).visibility = View.VISIBLE
        else findViewById<ImageView>(R.id.default_iv).visibility = View.GONE
        findViewById<TextView>(R.id.name_tv).text = address.contact_name.toString()
        findViewById<TextView>(R.id.phone_tv).text = address.contact_phone.toString()
        // Province, city, district and street are joined with single spaces into one line of text.
        findViewById<TextView>(R.id.address_tv).text =
            "${address.province} ${address.city} ${address.district} ${address.address}"
    }

    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    /**
     * The edit icon has its own listener, so a tap on it is consumed by this handler instead of
     * reaching the row's click handler.
     */
    fun setEditClickListener(listener: OnClickListener?) {
        findViewById<ImageView>(R.id.edit_iv).setOnClickListener(listener)
    }
}
