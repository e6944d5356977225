/*
 * Shows search results by building a NavHostFragment for the search product graph at runtime,
 * passing the keyword from the launching intent as the graph's start arguments. Making it the
 * primary navigation fragment lets it handle back presses within the graph.
 */
package com.elsatia.calligraphy.module.mall.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.util.StatusBarCompat

class SearchResultActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_result)
        StatusBarCompat.setStatusBar(this, 0, 0f, true)
        val navHost = NavHostFragment.create(
            R.navigation.nav_search_product_graph,
            bundleOf(KEWORD_KEY to intent.getStringExtra(KEWORD_KEY))
        )
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commit()
    }


    companion object {
        /**
         * The same key writes the intent extra and the navigation argument, so the start
         * destination reads its keyword under "keyword".
         */
        private const val KEWORD_KEY = "keyword"

        fun toSearchResultActivity(context: Context, keyword: String) {
            val intent = Intent(context, SearchResultActivity::class.java)
            intent.putExtra(KEWORD_KEY, keyword)
            context.startActivity(intent)
        }
    }
}
