/*
 * Screen that inflates the knowledge layout when created and then hands itself to a status-bar
 * helper to paint the status bar white.
 */
package com.elsatia.calligraphy.module.knowledge.activity

import android.graphics.Color
import android.os.Bundle
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.util.StatusBarCompat

class KnowledgeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_knowledge)
        StatusBarCompat.setStatusBar(this, Color.WHITE, 0f, true, true)
    }
}
