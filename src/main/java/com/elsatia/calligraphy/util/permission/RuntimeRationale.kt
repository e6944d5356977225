/*
 * Acts as the rationale step of an AndPermission request. It shows a non-cancelable dialog naming
 * the permissions and reports the choice to an optional listener as TYPE_CONTINUE or TYPE_CANCEL.
 * The pending request then resumes or is cancelled through the executor.
 */
package com.elsatia.calligraphy.util.permission

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor
import com.yanzhenjie.permission.runtime.Permission

// 申请权限前向用户说明用途；继续则申请，取消则放弃
class RuntimeRationale() : Rationale<List<String>> {

    /**
     * This stays null with the no-argument constructor, in which case the choice goes unreported.
     */
    private var listener: CallBackListener? = null

    constructor(listener: CallBackListener) : this() {
        this.listener = listener
    }

    override fun showRationale(context: Context, permissions: List<String>, executor: RequestExecutor) {
        val names = Permission.transformText(context, permissions)
        val message = "需要以下权限才能继续：\n${TextUtils.join("\n", names)}"
        AlertDialog.Builder(context)
            .setCancelable(false)
            .setTitle("提示")
            .setMessage(message)
            .setPositiveButton("继续") { _, _ ->
                listener?.onSelect(TYPE_CONTINUE)
                // The listener hears the choice before the request resumes. The cancel button
                // below uses the same order.
                executor.execute()
            }
            .setNegativeButton("取消") { _, _ ->
                listener?.onSelect(TYPE_CANCEL)
                executor.cancel()
            }
            .show()
    }

    interface CallBackListener {
        fun onSelect(type: Int)
    }

    companion object {
        const val TYPE_CANCEL = 0
        const val TYPE_CONTINUE = 1
    }
}
