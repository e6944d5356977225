/*
 * Shows one video's detail screen. onCreate reads videoId and type from the arguments and asks
 * ImitateViewModel for the content. invalidate reacts to each state change by toggling the loading
 * indicator and rebuilding the Epoxy list. setVideo, when given a new URL, configures the
 * LandLayoutVideo player above the list. Rotation goes through an OrientationUtils that stays
 * disabled until the player reports it is prepared, which is also when CommonViewModel saves a
 * view-history entry. Pause, resume and configuration changes reach whichever player is current,
 * inline or fullscreen, and onDestroyView releases the players and forgets the URL.
 */
package com.elsatia.calligraphy.module.imitate.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.home.viewmodel.CommonViewModel
import com.elsatia.calligraphy.module.imitate.model.bean.ContentVideoBean
import com.elsatia.calligraphy.module.imitate.view.LandLayoutVideo
import com.elsatia.calligraphy.module.imitate.viewmodel.ImitateViewModel
import com.elsatia.calligraphy.util.StatusBarCompat
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

/**
 * 临摹视频详情：视频 + 标题 + 详情
 */
class ImitateVideoDetailFragment : BaseEpoxyFragment() {

    private val viewModel: ImitateViewModel by fragmentViewModel()

    private val commonViewModel: CommonViewModel by fragmentViewModel()

    val handler = Handler()

    var contentVideo: ContentVideoBean? = null

    private var videoId = ""

    //post_pro：临摹视频，video_course：视频课程
    private var type = ""

    private var videoUrl = ""

    private var isPlay = false
    private var isPause = false

    private var orientationUtils: OrientationUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to empty strings. The content request is sent once per
        // fragment instance, from onCreate, before any view exists.
        videoId = arguments?.getString("videoId") ?: ""
        type = arguments?.getString("type") ?: ""
        viewModel.getContentVideo(videoId, type)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_imitate_video_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Pads the placeholder by the status bar height so the header starts below the status bar.
        requireView().findViewById<FrameLayout>(R.id.status_bar_place_holder_fl)
            .setPadding(0, StatusBarCompat.getStatusBarHeight(requireActivity()), 0, 0)

        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            activity?.finish()
        }

        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).setController(epoxyController)
        // With no item animator, model rebuilds update rows without change animations.
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).itemAnimator = null

        initVideo()
    }

    private fun initVideo() {
        val player = requireView().findViewById<LandLayoutVideo>(R.id.video_player)
        player.titleTextView.visibility = View.GONE
        player.backButton.visibility = View.GONE
        player.fullscreenButton.visibility = View.VISIBLE
        player.fullscreenButton.setOnClickListener {
            //直接横屏
            orientationUtils?.resolveByClick()
            player.startWindowFullscreen(activity, true, true)
        }
    }

    fun setVideo(url: String) {
        // Repeated calls with an unchanged URL leave the current player alone, and calls made with
        // no view do nothing.
        if (view == null || url == videoUrl) {
            return
        }
        videoUrl = url
        val player = requireView().findViewById<LandLayoutVideo>(R.id.video_player)
        //设置旋转
        orientationUtils = OrientationUtils(activity, player)
        // Starts disabled so the screen does not rotate before the video is ready. onPrepared
        // turns it on.
        orientationUtils?.isEnable = false
        //封面
        val coverImg = ImageView(context)
        coverImg.scaleType = ImageView.ScaleType.CENTER_CROP
        coverImg.setImageResource(R.mipmap.video_load)

        GSYVideoOptionBuilder()
            .setThumbImageView(coverImg)
            .setIsTouchWiget(false)
            .setRotateViewAuto(true)
            .setLockLand(true)
            .setAutoFullWithSize(false)
            .setNeedLockFull(true)
            .setUrl(url)
            .setNeedShowWifiTip(false)
            .setCacheWithPlay(true)
            .setShowFullAnimation(false)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    //开始播放了才能旋转和全屏
                    orientationUtils?.isEnable = true
                    isPlay = true
                    // The history kind is "2" for type post_pro and "1" for anything else,
                    // including video_course and an empty type.
                    commonViewModel.saveViewHistory(videoId, if (type == "post_pro") "2" else "1")
                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    // Returns the screen to portrait when fullscreen is left.
                    orientationUtils?.backToProtVideo()
                }
            })
            .build(player)
    }

    override fun epoxyController(): MvRxEpoxyController =
        simpleController(this, viewModel, ImitateVideoDetailFragmentEpoxyControllerClosure(this))

    override fun invalidate() {
        withState(viewModel) { state ->
            if (state.contentVideoReq is Loading) {
                showLoading()
            } else {
                hideLoading()
            }
            // The list is rebuilt on every state change, whatever the request status, so rows
            // always reflect the latest state.
            requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).requestModelBuild()
        }
    }

    override fun onPause() {
        // The current player is paused before the base class runs, and isPause is recorded after
        // it. onConfigurationChanged reads that flag.
        getCurPlay()?.onVideoPause()
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        getCurPlay()?.onVideoResume(false)
        super.onResume()
        isPause = false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation is passed to the player only after a video has been prepared and while the
        // fragment is resumed. Before prepare, or while paused, it is ignored.
        if (isPlay && !isPause) {
            requireView().findViewById<LandLayoutVideo>(R.id.video_player)
                .onConfigurationChanged(activity, newConfig, orientationUtils, true, true)
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        // Clearing videoUrl lets setVideo configure the player again for a recreated view, even
        // with the same URL.
        videoUrl = ""
        getCurPlay()?.release()
        GSYVideoManager.releaseAllVideos()
        orientationUtils?.releaseListener()
        super.onDestroyView()
    }

    private fun getCurPlay(): GSYVideoPlayer? {
        val player = view?.findViewById<LandLayoutVideo>(R.id.video_player) ?: return null
        // While fullscreen, the player's fullWindowPlayer is the one playing, so it receives
        // pause, resume and release; otherwise the inline player does. Returns null once the view
        // is gone.
        return player.fullWindowPlayer ?: player
    }
}
