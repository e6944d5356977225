/*
 * Shows a dialog listing denied permissions by readable name. On confirmation, it opens the app's
 * permission settings screen through AndPermission.
 */
package com.elsatia.calligraphy.util.permission

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

object PermissionsHelper {

    private const val REQUEST_CODE_SETTING = 0x71

    // 权限被永久拒绝：提示用户去系统设置里打开
    fun showSettingDialog(context: Context?, permissions: List<String>) {
        context ?: return
        // transformText turns permission strings into readable names, which the message lists one
        // per line.
        val names = Permission.transformText(context, permissions)
        val message = "请在设置中开启以下权限：\n${TextUtils.join("\n", names)}"
        // The dialog cannot be dismissed by tapping outside or pressing back, so the user must
        // choose. Choosing cancel just closes the dialog.
        AlertDialog.Builder(context)
            .setCancelable(false)
            .setTitle("提示")
            .setMessage(message)
            .setPositiveButton("去设置") { _, _ ->
                AndPermission.with(context).runtime().setting().start(REQUEST_CODE_SETTING)
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
