/*
 * Activity detail screen that hosts a navigation graph: toActivity puts the id into the intent
 * extras, and onCreate hands those same extras to a NavHostFragment as the start destination's
 * arguments, so the first destination of nav_active_detail_graph gets the id under the key "id".
 */
package com.elsatia.calligraphy.module.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.util.StatusBarCompat

/**
 *
 *  活动详情页面
 */
class ActiveDetailActivity : BaseActivity() {

    companion object {
        fun toActivity(context: Context,id:String){
            val intent = Intent(context, ActiveDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString("id",id)
            // Bundle is attached as extras, so intent.extras in onCreate returns these values.
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_active_detail)

        StatusBarCompat.setStatusBar(this, Color.WHITE,0F,true,true)

        // The host is only built on first creation; after a recreation the fragment manager
        // restores the existing NavHostFragment, and replacing it again would lose its restored
        // back stack.
        if (savedInstanceState == null) {
            val graphId = R.navigation.nav_active_detail_graph
            val startDestinationArgs = intent.extras
            NavHostFragment.create(graphId,
                startDestinationArgs).also { createNavHostFragment ->
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host, createNavHostFragment)
                    .setPrimaryNavigationFragment(createNavHostFragment).commit()
            }
        }
    }
}
