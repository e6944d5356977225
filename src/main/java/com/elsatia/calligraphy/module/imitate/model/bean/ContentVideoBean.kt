/*
 * Holds one video content record as an immutable data class, keeping every field as a string,
 * numeric-looking ones such as id, clicks and time included.
 */
package com.elsatia.calligraphy.module.imitate.model.bean

/**
 * Only url is nullable; the other twelve properties are non-null strings.
 */
data class ContentVideoBean(val id: String,

                            val title: String,
                            val text: String,
                            val desc: String,
                            val images: String,
                            val pen: String,
                            val change: String,
                            val video: String,
                            val video_src: String,
                            val pro_id: String,
                            val url: String?,
                            val time: String,
                            val clicks: String
)
