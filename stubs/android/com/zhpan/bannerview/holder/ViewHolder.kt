// Stand-in for BannerViewPager 2.x (com.zhpan.bannerview), which no registry serves: binds one page.
package com.zhpan.bannerview.holder

import android.view.View

interface ViewHolder<T> {
    fun getLayoutId(): Int
    fun onBind(itemView: View, data: T, position: Int, size: Int)
}
