/*
 * Holds a single Int count and nothing else.
 */
package com.elsatia.calligraphy.module.mall.model.bean

data class CartCountBean(val count: Int)
