/*
 * Activity list screen: the companion's toActivity starts it with a plain intent, and onCreate
 * inflates activity_active and then applies StatusBarCompat's status bar setup with Color.WHITE.
 */
package com.elsatia.calligraphy.module.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.util.StatusBarCompat

/**
 *
 *  活动列表
 */
class ActiveActivity : BaseActivity() {

    companion object {
        /**
         * Unlike the favorites, history and my-activities screens, no login check is made and no
         * extras are passed.
         */
        fun toActivity(context: Context){
            val intent = Intent(context, ActiveActivity::class.java)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_active)

        StatusBarCompat.setStatusBar(this, Color.WHITE,0F,true,true)

    }
}
