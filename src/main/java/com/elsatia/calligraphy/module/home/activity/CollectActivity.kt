/*
 * Favorites screen that needs a login: toActivity checks UserInfo.isLogin, and if it is false it
 * opens the login screen and returns without starting this activity; otherwise it starts
 * CollectActivity, whose onCreate inflates activity_collect and applies the white status bar.
 */
package com.elsatia.calligraphy.module.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.module.login.activity.LoginActivity
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.util.StatusBarCompat

/**
 * 收藏
 */
class CollectActivity : BaseActivity() {

    companion object{
        fun toActivity(context: Context){
            if (!UserInfo.isLogin()) {
                LoginActivity.toLogin(context)
                return
            }
            // Reached only after the login check passed; the intent carries no extras.
            val intent = Intent(context, CollectActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect)

        StatusBarCompat.setStatusBar(this, Color.WHITE,0F,true,true)
    }
}
