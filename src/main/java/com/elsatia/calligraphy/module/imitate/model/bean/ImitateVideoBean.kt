package com.elsatia.calligraphy.module.imitate.model.bean

/**
 * "id": 9,
"title": "基础临摹",
"desc": "六年级练字，他是我们的",
"text": "色",
"price": "0",
"images": null,
"clicks": "5",
"play_time": "02:14",
"study_num": "0",
"url": null,
"video_src": null,
"free": null,
"full": null
 */
data class ImitateVideoBean(val id: String,
                            val title: String,
                            val desc: String,
                            val text: String?,
                            val price: String,
                            val images: String?,
                            val clicks: String,
                            val play_time: String,
                            val study_num: String,
                            val url: String?,
                            val video_src: String?,
                            val free: Int?,
                            val full: Int?,
                            val collected: Int = 0)
