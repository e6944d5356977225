/*
 * Login-gated launcher for the member screen; onCreate inflates activity_member and applies a
 * white status bar, with no further setup in this class.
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

class MemberActivity : BaseActivity() {

    companion object {
        fun toMemberActivity(context: Context) {
            // UserInfo.isLogin() is read at call time; logged-out users get the login screen, and
            // nothing is started for this class.
            if (UserInfo.isLogin()) {
                val intent = Intent(context, MemberActivity::class.java)
                context.startActivity(intent)
            } else {
                LoginActivity.toLogin(context)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member)
        setStatusBar()
    }


    /**
     * White status bar with the same arguments as the balance and withdraw screens, applied after
     * the layout is set.
     */
    private fun setStatusBar() {
        StatusBarCompat.setStatusBar(this,Color.WHITE,0f,true,true)
    }
}
