/*
 * Hosts the video navigation graph in the same layout as the imitate playback screen, passing the
 * URL, id and type through as start arguments. Launching goes through toVideoActivity, which drops
 * the request when the URL is empty. Back presses first try to leave GSY full-screen playback and
 * only then fall through to normal back handling.
 */
package com.elsatia.calligraphy.module.imitate.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.util.StatusBarCompat
import com.shuyu.gsyvideoplayer.GSYVideoManager

class VideoActivity : BaseActivity() {
    companion object {
        fun toVideoActivity(context: Context,videoUrl:String,videoId:String,videoType:String) {
            // An empty URL means there is nothing to play, so no activity starts and the caller
            // gets no result or error.
            if(TextUtils.isEmpty(videoUrl)){
                return
            }
            val intent = Intent(context, VideoActivity::class.java).apply {
                putExtra("videoUrl", videoUrl)
                putExtra("videoId", videoId)
                putExtra("videoType",videoType)
            }
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This reuses the play-video layout, so that layout must contain the nav_host container
        // the transaction below targets.
        setContentView(R.layout.activity_imitate_play_video)
        StatusBarCompat.setStatusBar(this, 0, 0f, true)

        // The keys are the same names as the extras, and they must match what the graph's start
        // destination reads.
        val bundle = bundleOf(
            "videoUrl" to intent.getStringExtra("videoUrl"),
            "videoId" to intent.getStringExtra("videoId"),
            "videoType" to intent.getStringExtra("videoType")
        )
        val navHostFragment =
            NavHostFragment.create(R.navigation.nav_video_graph, bundle)
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host, navHostFragment)
            .setPrimaryNavigationFragment(navHostFragment)
            .commit()
    }

    //全屏时先退出全屏
    override fun onBackPressed() {
        // If the player was full screen, this press only restores the normal window.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }
}
