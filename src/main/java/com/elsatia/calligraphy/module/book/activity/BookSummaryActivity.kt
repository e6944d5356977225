/*
 * Shows the book summary navigation graph: it sets a white status bar, then creates a
 * NavHostFragment whose start destination receives the bookId extra from the launching intent, and
 * swaps it into nav_host.
 */
package com.elsatia.calligraphy.module.book.activity

import android.graphics.Color
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.util.StatusBarCompat

class BookSummaryActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book_summary)

        StatusBarCompat.setStatusBar(this, Color.WHITE, 0F, true, true)

        // A missing extra puts a null bookId into the start arguments.
        val navGraph: NavHostFragment = NavHostFragment.create(
            R.navigation.nav_book_summary_graph, bundleOf(
                "bookId" to intent.getStringExtra("bookId")
            )
        )
        // As primary navigation fragment it gets Back presses first.
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host, navGraph)
            .setPrimaryNavigationFragment(navGraph)
            .commit()
    }
}
