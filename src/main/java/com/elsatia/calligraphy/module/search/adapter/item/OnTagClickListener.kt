/*
 * A callback that receives the text of a tapped tag.
 */
package com.elsatia.calligraphy.module.search.adapter.item

interface OnTagClickListener {
     fun onTagClick(tag:String)
}
