/*
 * Shows the change-role screen with its layout and status bar styling. Its companion entry point
 * opens it only for a logged-in user and otherwise sends the caller to the login screen.
 */
package com.elsatia.calligraphy.module.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.module.login.activity.LoginActivity
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.util.StatusBarCompat

class ChangeRoleActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_role)
        StatusBarCompat.setStatusBar(this, 0, 0f, false)
    }

    companion object {
        fun toActivity(context: Context) {
            // The login check runs before any intent is built. The return stops a logged-out
            // caller from getting both the login screen and this one.
            if (!UserInfo.isLogin()){
                LoginActivity.toLogin(context)
                return
            }
            context.startActivity(Intent(context,ChangeRoleActivity::class.java))
        }
    }
}
