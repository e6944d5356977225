/*
 * Hosts a course detail screen as a navigation graph inside one activity. The launching intent's
 * extras become the graph's start arguments. Any full-screen state of the GSY video player is
 * undone before normal back handling runs.
 */
package com.elsatia.calligraphy.module.course.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.util.StatusBarCompat
import com.shuyu.gsyvideoplayer.GSYVideoManager

class CourseDetailActivity : BaseActivity() {

    companion object {

        /**
         * Only the "videoId" extra is set here. onCreate also reads a "type" extra, which is null
         * when the activity is started through this method.
         */
        fun toActivity(context: Context, videoId: String) {
            val intent = Intent(context, CourseDetailActivity::class.java)
            intent.putExtra("videoId", videoId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_detail)
        StatusBarCompat.setStatusBar(this, Color.TRANSPARENT, 0f, true)
        // The two extras are passed as the start destination's arguments, and a missing extra
        // arrives as a null value under its key.
        val navHostFragment = NavHostFragment.create(
            R.navigation.nav_course_detail_graph,
            bundleOf(
                "videoId" to intent.getStringExtra("videoId"),
                "type" to intent.getStringExtra("type")
            )
        )
        // Making the host the primary navigation fragment lets it receive back presses before the
        // activity handles them.
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host, navHostFragment)
            .setPrimaryNavigationFragment(navHostFragment)
            .commit()
    }

    override fun onBackPressed() {
        // Returns true when the player was full screen and has been restored, so that back press
        // is consumed without leaving the screen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }


}
