/*
 * Hosts the login flow. onCreate creates the shared LoginViewModel before setContentView, so it
 * exists before the activity_login layout and any fragment in it are created. It then paints the
 * status bar white.
 */
package com.elsatia.calligraphy.module.login.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.module.login.viewmodel.LoginViewModel
import com.elsatia.calligraphy.util.StatusBarCompat

/**
 * @des 登录页面，承载登录导航图（手机号登录、密码登录、验证码、绑定手机、设置密码）
 */
class LoginActivity : BaseActivity() {

    private lateinit var loginViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 登录页面的各个fragment通过activityViewModels()共用此LoginViewModel
        loginViewModel = LoginViewModel.create(this)
        setContentView(R.layout.activity_login)
        StatusBarCompat.setStatusBar(this, Color.WHITE, 0f, true, true)
    }

    companion object {
        /**
         * Opens the login screen with a plain explicit Intent carrying no extras.
         */
        fun toLogin(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
