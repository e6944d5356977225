/*
 * Embeds a LandLayoutVideo player that plays a content video. Construction inflates the layout and
 * hides the player's title, back and fullscreen controls once. Each setData builds a URL from the
 * bean and reconfigures the player with a placeholder thumbnail.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.imitate.model.bean.ContentVideoBean
import com.elsatia.calligraphy.module.imitate.view.LandLayoutVideo
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

/**
 * 展示底部视频的Item
 */
class ImitateBottomVideoItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.imitate_bottom_video_item, this, true)

        // This must follow the inflate call, since it looks up the player view from the inflated
        // layout.
        initVideo()
    }

    fun setData(contentVideoBean: ContentVideoBean) {
        // The change value is appended to a fixed host prefix, so change "a.mp4" yields that
        // prefix followed by "a.mp4".
        val url = "http://media.example/" + contentVideoBean.change
        setVideo(url)
    }

    /**
     * 设置视频封面和地址，配置播放器
     */
    private fun setVideo(videoUrl: String) {

        val thumb = ImageView(context)
        thumb.scaleType = ImageView.ScaleType.CENTER_CROP
        thumb.setImageResource(R.mipmap.video_load)

        // Fullscreen is locked to landscape, automatic rotation is off and the stream is not
        // cached while playing. build applies these options to the player view.
        GSYVideoOptionBuilder()
            .setThumbImageView(thumb)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(true)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setUrl(videoUrl)
            .setCacheWithPlay(false)
            .build(findViewById<LandLayoutVideo>(R.id.video_player))
    }

    /**
     * 初始化视频View
     */
    private fun initVideo() {

        // 隐藏标题和返回键
        findViewById<LandLayoutVideo>(R.id.video_player).titleTextView.visibility = View.GONE
        findViewById<LandLayoutVideo>(R.id.video_player).backButton.visibility = View.GONE
        // 隐藏全屏按钮
        findViewById<LandLayoutVideo>(R.id.video_player).fullscreenButton.visibility = View.GONE
    }
}
