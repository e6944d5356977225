/*
 * The same auto-playing banner with its layout manager switched to vertical at construction, so
 * pages snap and advance top to bottom.
 */
package com.elsatia.calligraphy.widget.banner

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

// 上下滚动的轮播
class BannerVerticalLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BannerLayout(context, attrs, defStyleAttr) {

    init {
        setOrientation(RecyclerView.VERTICAL)
    }
}
