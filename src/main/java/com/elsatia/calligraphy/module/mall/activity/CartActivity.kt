/*
 * Shows the shopping cart from its layout behind a login guard: the companion launcher opens the
 * cart for a logged-in user and opens the login flow otherwise.
 */
package com.elsatia.calligraphy.module.mall.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.module.login.activity.LoginActivity
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.util.StatusBarCompat

class CartActivity : BaseActivity() {
    companion object{
        fun toActivity(context: Context) {
            if (UserInfo.isLogin()) {
                context.startActivity(Intent(context, CartActivity::class.java))
            } else {
                LoginActivity.toLogin(context)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart)
        // Styling runs after setContentView, with white as the status bar color and the same
        // remaining arguments as the address, order and confirmation screens.
        StatusBarCompat.setStatusBar(this, Color.WHITE, 0f, true, true)
    }
}
