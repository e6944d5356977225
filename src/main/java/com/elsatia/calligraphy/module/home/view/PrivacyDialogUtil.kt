/*
 * Builds and shows a privacy consent dialog from the privacy_dialog layout and returns it to the
 * caller. Agreeing runs the optional onAgree callback and then dismisses the dialog. Rejecting
 * dismisses it and ends the process with status 0. The privacy text opens a web page in
 * WebViewActivity while the dialog stays open.
 */
package com.elsatia.calligraphy.module.home.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.webview.activity.WebViewActivity

import kotlin.system.exitProcess

object PrivacyDialogUtil {

    /**
     * 显示隐私弹窗
     * @param context 上下文
     * @param cancel 是否可以取消
     * @param onAgree 同意
     */
    fun showPrivacyDialog(
        context: Context, cancel: Boolean = true, onAgree: (() -> Unit)?
    ): Dialog {
        val dialog = Dialog(context, R.style.AlertDialogStyle)
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.privacy_dialog, null)
        val agree_tv = view.findViewById<TextView>(R.id.agree_tv)
        val reject_tv = view.findViewById<TextView>(R.id.reject_tv)
        val privacy_tv = view.findViewById<TextView>(R.id.privacy_tv)
        // onAgree runs before dismiss, so a null callback just closes the dialog.
        agree_tv.setOnClickListener {
            onAgree?.invoke()
            dialog.dismiss()
        }
        reject_tv.setOnClickListener {
            dialog.dismiss()
            // exitProcess stops the whole process, so the app does not continue after a rejection.
            exitProcess(0)
        }
        privacy_tv.setOnClickListener {
            WebViewActivity.toWebView(
                context,
                "http://api.privacy-site.example/api/post/3"
            )
        }
        dialog.setContentView(view)

        /**
         * 按 cancel 设置是否可取消对话框（点击外部及返回键）
         */
        dialog.setCanceledOnTouchOutside(cancel)
        // With cancel true, closing by the back key or an outside touch dismisses the dialog
        // without calling onAgree or exiting.
        dialog.setCancelable(cancel)
        dialog.show()
        return dialog
    }
}
