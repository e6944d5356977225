/*
 * Carries one SKU line for confirmation and implements Parcelable by hand, so it can pass between
 * Android components; CREATOR and writeToParcel must handle the fields in the same order.
 */
package com.elsatia.calligraphy.module.mall.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ConfirmSkuBean(
        val product_sku_id: String,
        val gold: Int,
        val image: String,
        val amount: String,
        val title: String,
        val price: String,
        val description: String
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmSkuBean> = object : Parcelable.Creator<ConfirmSkuBean> {
            // Reads one string, one int, then five strings, matching writeToParcel; reordering
            // either side would put values into the wrong fields.
            override fun createFromParcel(parcel: Parcel) =
                    ConfirmSkuBean(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(),
                            parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<ConfirmSkuBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product_sku_id)
        parcel.writeInt(gold)
        parcel.writeString(image)
        parcel.writeString(amount)
        parcel.writeString(title)
        parcel.writeString(price)
        parcel.writeString(description)
    }
}
