/*
 * Entry point for group features. The caller's isGrouping flag travels as an intent extra and
 * decides which of two navigation graphs the activity hosts. Users who are not logged in go to the
 * login screen instead, and the status bar gets the same white styling as the balance, member and
 * withdraw screens.
 */
package com.elsatia.calligraphy.module.member.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.module.login.activity.LoginActivity
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.util.StatusBarCompat

class GroupActivity : BaseActivity() {

    companion object {
        /**
         * isGrouping set to true leads to nav_grouping_graph and false leads to
         * nav_group_start_graph; onCreate reads it back under the same "isGrouping" key.
         */
        fun toActivity(context: Context, isGrouping: Boolean) {
            if (UserInfo.isLogin()) {
                val intent = Intent(context, GroupActivity::class.java)
                intent.putExtra("isGrouping", isGrouping)
                context.startActivity(intent)
            } else {
                LoginActivity.toLogin(context)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group)
        setStatusBar()
        // A missing extra counts as false, so an intent without it opens the start graph.
        val navHostFragment =  if (intent.getBooleanExtra("isGrouping", false)) {
            NavHostFragment.create(R.navigation.nav_grouping_graph)
        } else {
            NavHostFragment.create(R.navigation.nav_group_start_graph)
        }

        // Replaces whatever is in R.id.nav_host, which exists only after setContentView has
        // inflated activity_group.
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host, navHostFragment)
            .setPrimaryNavigationFragment(navHostFragment) // this is the equivalent to app:defaultNavHost="true"
            .commit()
    }


    private fun setStatusBar() {
        StatusBarCompat.setStatusBar(this, Color.WHITE, 0f, true, true)
    }
}
