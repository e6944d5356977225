/*
 * Serializable path and title pair returned by the plain word query.
 */
package com.elsatia.calligraphy.module.charset.model.bean

import java.io.Serializable

data class SimpleCharBean(
    val path: String,
    val title: String
) : Serializable
