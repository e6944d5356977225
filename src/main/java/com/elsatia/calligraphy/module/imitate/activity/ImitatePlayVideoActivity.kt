/*
 * Plays an imitate video by hosting the play-video navigation graph, passing the "videoId" and
 * "type" extras as start arguments. The companion launcher sets both extras under the same keys
 * that onCreate reads. Back presses go to the GSY video manager first, so a full-screen player is
 * closed before the activity finishes.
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
import com.shuyu.gsyvideoplayer.GSYVideoManager

//临摹播放界面
class ImitatePlayVideoActivity : BaseActivity() {
    companion object {
        /**
         * Both strings are passed on unchecked, so empty values still open the screen.
         */
        fun toImitatePlayVideoActivity(context: Context, videoId: String, type: String) {
            val intent = Intent(context, ImitatePlayVideoActivity::class.java).apply {
                putExtra("videoId", videoId)
                putExtra("type", type)
            }
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_imitate_play_video)
        StatusBarCompat.setStatusBar(this, 0, 0f, true)

        // The keys here must match the ones written in toImitatePlayVideoActivity; a key with no
        // extra arrives as a null argument.
        val bundle = bundleOf(
            "videoId" to intent.getStringExtra("videoId"),
            "type" to intent.getStringExtra("type")
        )
        val navHostFragment =
            NavHostFragment.create(R.navigation.nav_imitate_play_video_graph, bundle)
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host, navHostFragment)
            .setPrimaryNavigationFragment(navHostFragment)
            .commit()
    }

    //全屏时先退出全屏
    override fun onBackPressed() {
        // A true result means this press only left full-screen playback, so it is consumed and the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }
}
