/*
 * Enumerates the layouts for placing character images, as its own comment says.
 */
package com.elsatia.calligraphy.module.charset.model.bean

enum class PlaceStyle {
    //图片摆放样式
    HORIZONTAL, VERTICAL, SQUARE, DOUBLE_VERTICAL, THREE_VERTICAL
}
