// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves: the load-more
// footer; SmartRefreshLayout pins it to its bottom and shows it only while a load is running.
package com.scwang.smartrefresh.layout.footer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

class ClassicsFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        text = "正在加载..."
    }
}
