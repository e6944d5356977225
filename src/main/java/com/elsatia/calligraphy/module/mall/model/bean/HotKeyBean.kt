/*
 * Wraps a single hot-key title string and implements Serializable so instances can be
 * Java-serialized.
 */
package com.elsatia.calligraphy.module.mall.model.bean

import java.io.Serializable

data class HotKeyBean (val title: String): Serializable
