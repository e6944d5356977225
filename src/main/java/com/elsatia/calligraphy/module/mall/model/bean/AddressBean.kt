/*
 * Holds one address: region parts, street, contact name and phone, zip and an Int default field;
 * Serializable lets it travel whole in an Intent or Bundle.
 */
package com.elsatia.calligraphy.module.mall.model.bean

import java.io.Serializable

data class AddressBean(
        val id: String,
        val province: String,
        val city: String,
        val district: String,
        val address: String,
        val contact_name: String,
        val contact_phone: String,
        val zip: String,
        val default: Int
) : Serializable
