/*
 * Player callback for the course detail video. Once the video is prepared, it enables orientation
 * handling and marks the fragment as playing. It switches straight to landscape fullscreen when
 * the current course's full flag is 1, saves a view history entry, and makes Exo seeks snap to the
 * next sync frame. On leaving fullscreen, it returns the orientation helper to portrait.
 */
package com.elsatia.calligraphy.module.course.fragment

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.imitate.view.LandLayoutVideo
import com.google.android.exoplayer2.SeekParameters
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class CourseDetailFragmentSetVideoClosure(private val fragment: CourseDetailFragment) : GSYSampleCallBack() {
    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        //开始播放了才能旋转和全屏
        fragment.orientationUtils?.setEnable(true)
        fragment.isPlay = true
        fragment.currentCourse?.full?.let {
            if (it == 1) {
                // Posting defers the rotation and fullscreen switch to the handler queue instead
                // of running them inside the prepared callback.
                fragment.handler.post {
                    fragment.orientationUtils?.resolveByClick()
                    //直接横屏
                    fragment.requireView().findViewById<LandLayoutVideo>(R.id.video_player)
                        .startWindowFullscreen(fragment.activity, true, true)
                }
            }
        }

        // The history entry is saved with the course id and "1" each time a video is prepared.
        fragment.commonViewModel.saveViewHistory(fragment.currentCourse!!.id, "1")
        //拖动进度时跳到下一个关键帧
        if (fragment.requireView().findViewById<LandLayoutVideo>(R.id.video_player).gsyVideoManager.player is Exo2PlayerManager) {
            (fragment.requireView().findViewById<LandLayoutVideo>(R.id.video_player).gsyVideoManager.player as Exo2PlayerManager).setSeekParameter(
                SeekParameters.NEXT_SYNC
            )
        }
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        super.onQuitFullscreen(url, *objects)
        if (fragment.orientationUtils != null) {
            fragment.orientationUtils?.backToProtVideo()
        }
    }
}
