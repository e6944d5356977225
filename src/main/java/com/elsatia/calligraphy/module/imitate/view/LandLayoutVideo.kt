/*
 * Adds nothing to StandardGSYVideoPlayer beyond forwarding three constructors, so the detail
 * fragment's video_player behaves as the library's standard player.
 */
package com.elsatia.calligraphy.module.imitate.view

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 全屏时横屏显示的播放器
 */
class LandLayoutVideo : StandardGSYVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
