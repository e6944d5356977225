/*
 * Immutable category record of id, name and icon strings, plus an optional url.
 */
package com.elsatia.calligraphy.module.home.model.bean

data class CateBean(val id:String,val name:String,val icon:String,val url:String?)
