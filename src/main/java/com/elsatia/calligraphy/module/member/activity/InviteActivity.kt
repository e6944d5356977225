/*
 * Login-gated launcher for the invite screen. onCreate only inflates activity_invite and styles
 * the status bar, so the screen's content comes from that layout.
 */
package com.elsatia.calligraphy.module.member.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.module.login.activity.LoginActivity
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.util.StatusBarCompat

class InviteActivity : BaseActivity() {

    companion object {
        /**
         * Without a login the user is passed to LoginActivity.toLogin and this activity is not
         * started.
         */
        fun toActivity(context: Context) {
            if (UserInfo.isLogin()) {
                val intent = Intent(context, InviteActivity::class.java)
                context.startActivity(intent)
            } else {
                LoginActivity.toLogin(context)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite)
        setStatusBar()
    }

    private fun setStatusBar() {
        // Uses a transparent color and the four-argument form, passing no fifth flag, unlike the
        // white five-argument call in the balance, group, member and withdraw screens.
        StatusBarCompat.setStatusBar(this, Color.TRANSPARENT, 0f, true)
    }
}
