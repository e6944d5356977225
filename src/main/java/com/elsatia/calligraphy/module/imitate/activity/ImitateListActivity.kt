/*
 * Shows the imitate list layout with a white status bar. It reads no extras and keeps no state, so
 * all of its content comes from the inflated layout.
 */
package com.elsatia.calligraphy.module.imitate.activity

import android.graphics.Color
import android.os.Bundle
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.util.StatusBarCompat

/**
 * 临摹列表界面
 */
class ImitateListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_imitate_list)
        StatusBarCompat.setStatusBar(this, Color.WHITE, 0f, true, true)

    }

}
