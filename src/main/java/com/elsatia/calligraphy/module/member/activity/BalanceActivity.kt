/*
 * Opens the balance screen only for a logged-in user and otherwise sends them to login. Once
 * created, the activity hosts a navigation graph built in code. It passes a "from" argument so the
 * start destination can tell it was reached from here. Status bar styling is applied right after
 * the layout is set.
 */
package com.elsatia.calligraphy.module.member.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.module.login.activity.LoginActivity
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.util.StatusBarCompat

class BalanceActivity : BaseActivity() {

    companion object {
        /**
         * Login is checked at call time, so a caller with no session never reaches onCreate.
         */
        fun toActivity(context: Context) {
            if (UserInfo.isLogin()) {
                val intent = Intent(context, BalanceActivity::class.java)
                context.startActivity(intent)
            } else {
                LoginActivity.toLogin(context)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_balance)
        setStatusBar()
        // Provide the starting destination in code
        val navHostFragment = NavHostFragment.create(R.navigation.nav_balance_graph,
            bundleOf("from" to "fromBalance"))
        // The container R.id.nav_host_fragment lives in activity_balance, so setContentView has to
        // run before this transaction. Making the host primary lets it handle back presses.
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment, navHostFragment)
            .setPrimaryNavigationFragment(navHostFragment) // this is the equivalent to app:defaultNavHost="true"
            .commit()
    }

    private fun setStatusBar() {
        StatusBarCompat.setStatusBar(this, Color.WHITE, 0f, true, true)
    }

}
