/*
 * Dialog that shows the loading_dialog layout in the given theme and ignores both back presses and
 * outside touches.
 */
package com.elsatia.calligraphy.widget.loading

import android.app.Dialog
import android.content.Context
import com.elsatia.calligraphy.R

// 请求进行中的转圈提示，不能被取消
class LoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    init {
        setContentView(R.layout.loading_dialog)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
