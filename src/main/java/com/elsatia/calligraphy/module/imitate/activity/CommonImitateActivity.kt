/*
 * Hosts one of four navigation graphs, chosen by the "cateType" intent extra, and passes
 * "cate_id", "cateType" and an optional "title" to the graph's start destination as arguments. The
 * NavHostFragment is placed in the nav_host container and made the primary navigation fragment, so
 * it sees back presses first. A missing or unknown cateType leaves the container empty.
 */
package com.elsatia.calligraphy.module.imitate.activity

import android.graphics.Color
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.util.StatusBarCompat

/**
 * 经典中小楷通用视频
 */
class CommonImitateActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_imitate)
        StatusBarCompat.setStatusBar(this, Color.WHITE, 0f, true, true)
        // This value only picks the graph; it is read from the intent again below so it can also
        // be forwarded as an argument.
        val cateType = intent.getStringExtra("cateType")
        val bundle = bundleOf(
            "cate_id" to intent.getStringExtra("cate_id"),
            "cateType" to intent.getStringExtra("cateType")
        )
        // When the caller omits "title", the bundle has no "title" key at all, rather than a null
        // entry.
        if (intent.hasExtra("title")) {
            bundle.putString("title", intent.getStringExtra("title"))
        }
        // The values "change", "expert", "chinese" and "classic" map to their own graphs; any
        // other value, including null, gives null.
        val navHostFragment = when (cateType) {
            "change" -> NavHostFragment.create(R.navigation.nav_change_graph, bundle)
            "expert" -> NavHostFragment.create(R.navigation.nav_expert_graph, bundle)
            "chinese" -> NavHostFragment.create(R.navigation.nav_chinese_graph, bundle)
            "classic" -> NavHostFragment.create(R.navigation.nav_classic_graph, bundle)
            else -> null
        }
        if (navHostFragment != null) {
            // Using replace puts this host in the container in place of whatever is already there,
            // such as a fragment restored after re-creation.
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host, navHostFragment)
                .setPrimaryNavigationFragment(navHostFragment)
                .commit()
        }
    }

}
