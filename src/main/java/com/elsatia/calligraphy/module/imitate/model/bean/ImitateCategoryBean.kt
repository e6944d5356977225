package com.elsatia.calligraphy.module.imitate.model.bean

/**
 * "id": 10,
"title": "成人",
"default": 1
 */
data class ImitateCategoryBean(val id: Int,
                               val title: String,
                               val default: Int?)
