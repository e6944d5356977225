/*
 * Opens the imitate navigation graph with a single "imitateId" argument. That value comes from the
 * launching intent, which toImitate builds.
 */
package com.elsatia.calligraphy.module.imitate.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.util.StatusBarCompat

class ImitateActivity : BaseActivity() {

    companion object{
        /**
         * The id is the only extra that onCreate reads, so it is the only one set here.
         */
        fun toImitate(context: Context, imitateId:String){
            val intent = Intent(context, ImitateActivity::class.java)
            intent.putExtra("imitateId", imitateId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_imitate)
        StatusBarCompat.setStatusBar(this, 0, 0f, true)
        val bundle = bundleOf("imitateId" to intent.getStringExtra("imitateId"))
        val navHostFragment = NavHostFragment.create(R.navigation.nav_imitate_graph,bundle)

        // A fresh host replaces any fragment restored in nav_host. Making it primary lets its
        // navigation controller take back presses before the activity does.
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host, navHostFragment)
            .setPrimaryNavigationFragment(navHostFragment)
            .commit()
    }


}
