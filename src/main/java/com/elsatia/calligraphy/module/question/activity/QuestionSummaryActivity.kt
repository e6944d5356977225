/*
 * Opens a screen that hosts the question navigation graph, passing a grade string to the graph as
 * start arguments. Callers launch it through toActivity, which stores the grade under the "grade"
 * key. onCreate then builds a NavHostFragment from the intent extras and makes it the primary
 * navigation fragment.
 */
package com.elsatia.calligraphy.module.question.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.util.StatusBarCompat

class QuestionSummaryActivity : BaseActivity() {
    companion object {
        /**
         * The bundle built here becomes the start destination's arguments in onCreate, so "grade"
         * is the key the graph reads.
         */
        fun toActivity(context: Context, grade: String) {
            val intent = Intent(context, QuestionSummaryActivity::class.java)
            val bundle = Bundle()
            bundle.putString("grade", grade)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_summary)
        StatusBarCompat.setStatusBar(this, 0, 0f, true)
        val intent = intent
        // The host is created in code with the whole extras bundle as start arguments. Marking it
        // primary lets it take back presses before the activity does.
        val navHostFragment = NavHostFragment.create(R.navigation.nav_question_graph, intent.extras)
        supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, navHostFragment)
                .setPrimaryNavigationFragment(navHostFragment)
                .commit()
    }
}
