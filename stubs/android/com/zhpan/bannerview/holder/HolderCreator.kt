// Stand-in for BannerViewPager 2.x (com.zhpan.bannerview), which no registry serves: makes a page holder.
package com.zhpan.bannerview.holder

fun interface HolderCreator<VH : ViewHolder<*>> {
    fun createViewHolder(): VH
}
