/*
 * Hosts the order-confirmation flow. The launcher packs the chosen SKUs into the intent under
 * "skus", and onCreate hands all intent extras to a NavHostFragment built on the confirm-order
 * graph, so its start destination receives them as arguments. Only logged-in users reach the
 * screen; everyone else is sent to login.
 */
package com.elsatia.calligraphy.module.mall.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.module.login.activity.LoginActivity
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.mall.model.bean.ConfirmSkuBean
import com.elsatia.calligraphy.util.StatusBarCompat

class ConfirmOrderActivity : BaseActivity() {

    companion object {
        /**
         * skus defaults to an empty list, so a call without a list still starts the screen, with
         * an empty "skus" entry rather than a missing one.
         */
        fun toActivity(context: Context, skus: ArrayList<ConfirmSkuBean> = arrayListOf()) {
            if (UserInfo.isLogin()) {
                val intent = Intent(context, ConfirmOrderActivity::class.java)
                intent.putParcelableArrayListExtra("skus", skus)
                context.startActivity(intent)
            } else {
                LoginActivity.toLogin(context)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_order)
        StatusBarCompat.setStatusBar(this, Color.WHITE, 0f, true, true)
        val navHostFragment = NavHostFragment.create(R.navigation.nav_confirm_order_graph, intent.extras)
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment, navHostFragment).setPrimaryNavigationFragment(navHostFragment)
            .commit()

    }
}
