package com.elsatia.calligraphy.module.course.model.bean

/**
 * ID："17",
TITLE："体育比赛跳水8",
DESC："体育比赛跳水",
TEXT："",
PRICE："12.00",
CLICKS："104",
BUY_NUM："0",
UP："0",
UPED："0",
COMMENT："0",
 */
data class CourseSummaryBean(
    val id: String,//": "17",
    val title: String,//": "英语怎么学1705",
    val desc: String,//": "英语怎么学",
    val text: String?,//": "",
    val price: String,//": "12.00",
    val images: String?,
    val clicks: String,//": "527",
    val buy_num: String,//": "0",
    val up: String,//": "2",
    val uped: String,//": "2",
    val comment: String,//": "3",
    val collected: Int = 0,//是否收藏
    val url: String
)
