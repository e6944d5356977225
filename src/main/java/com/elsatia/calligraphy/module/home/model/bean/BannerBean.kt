/*
 * Immutable banner record whose fields are all strings, with only url nullable.
 */
package com.elsatia.calligraphy.module.home.model.bean

data class BannerBean(val id:String,val title:String,val desc:String,val images:String,val type:String,val url:String?)
