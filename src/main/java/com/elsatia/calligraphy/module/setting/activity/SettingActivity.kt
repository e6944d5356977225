/*
 * Shows the settings screen with a white status bar and builds a LoginViewModel and a
 * SettingViewModel for it in onCreate. Unlike the other screens in this package, its entry point
 * opens it without checking login.
 */
package com.elsatia.calligraphy.module.setting.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.module.login.viewmodel.LoginViewModel
import com.elsatia.calligraphy.module.setting.viewmodel.SettingViewModel
import com.elsatia.calligraphy.util.StatusBarCompat

class SettingActivity : BaseActivity() {

    /**
     * Both lateinit fields are assigned only in onCreate. Reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var settingViewModel: SettingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        StatusBarCompat.setStatusBar(this,Color.WHITE,0f,true, true)

        loginViewModel = LoginViewModel.create(this)
        settingViewModel = SettingViewModel.create(this)
    }

    companion object {
        /**
         * Any Context can start this screen, because no login state is consulted.
         */
        fun toSetting(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }
}
