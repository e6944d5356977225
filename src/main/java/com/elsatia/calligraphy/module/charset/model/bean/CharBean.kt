/*
 * Serializable record for one character image, with its path, title, type, author and post name.
 */
package com.elsatia.calligraphy.module.charset.model.bean

import java.io.Serializable

data class CharBean(val path: String,
                    val title: String,
                    val type: String,
                    val author: String,//作者
                    val post_name: String
) : Serializable
