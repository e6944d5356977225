/*
 * Plays one video in a full-window player. The path, id and type come in as fragment arguments;
 * once the view exists, the player is set up, switched at once to its full-window copy and
 * started. When playback is prepared, it sets the seek mode if the engine is the ExoPlayer
 * manager, and it saves a view-history entry through the common view model. Player calls go
 * through getCurPlay, which prefers the full-window player, so pause, resume, rotation and release
 * reach whichever player is showing. The back key, the back icon, the player's back button and
 * leaving full screen each finish the host activity.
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
import android.widget.RelativeLayout
import androidx.activity.addCallback
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.home.viewmodel.CommonViewModel
import com.elsatia.calligraphy.module.imitate.view.LandLayoutVideo
import com.elsatia.calligraphy.module.imitate.viewmodel.ImitateViewModel
import com.elsatia.calligraphy.util.StatusBarCompat
import com.google.android.exoplayer2.SeekParameters
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class VideoFragment : BaseEpoxyFragment() {

    private val viewModel: ImitateViewModel by fragmentViewModel()

    private val commonViewModel: CommonViewModel by fragmentViewModel()


    private val handler = Handler()

    /**
     * Set true only in onPrepared. Together with isPause, it decides whether configuration changes
     * are passed to the player.
     */
    private var isPlay = false
    private var isPause = false

    /**
     * Created in setVideo and bound to the inline player. The safe calls elsewhere do nothing
     * while it is still null.
     */
    private var orientationUtils: OrientationUtils? = null

    private var videoUrl = ""

    private var videoId = ""

    private var videoType = ""

    override fun epoxyController(): MvRxEpoxyController = simpleController(viewModel) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty string, so the URL, history and id values are never
        // null.
        videoUrl = arguments?.getString("videoUrl") ?: ""
        videoId = arguments?.getString("videoId") ?: ""
        videoType = arguments?.getString("videoType") ?: ""
    }


    /**
     * Nothing is drawn from view-model state, so the state holds no rendering logic here.
     */
    override fun invalidate() = withState(viewModel) {

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Pads the placeholder by the status bar height so the content sits below the bar. This
        // throws if the fragment is not attached.
        requireView().findViewById<FrameLayout>(R.id.status_bar_place_holder_fl)
            .setPadding(0, StatusBarCompat.getStatusBarHeight(activity!!), 0, 0)

        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            activity?.finish()
        }

        // initVideo runs before any full-window player exists. So getCurPlay inside it resolves to
        // the inline player, and the back-button listener is attached there.
        initVideo()
        // The argument is appended as a path to a fixed base address. An empty videoUrl leaves
        // only the base.
        setVideo("http://oss.video-host.example/${videoUrl}")
    }

    private fun setVideo(url: String) {
        // The orientation helper tracks the inline player view, so rotating the device can drive
        // full screen for it.
        orientationUtils = OrientationUtils(activity, requireView().findViewById<LandLayoutVideo>(R.id.video_player))
        orientationUtils?.isEnable = true

        // A centre-cropped placeholder image is shown as the thumbnail until frames arrive.
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(R.mipmap.video_load)

        // build applies these options to getCurPlay(), which at this point is still the inline
        // player. Touch gestures are off, playback loops, and the stream is cached while it plays.
        val gsyVideoOption = GSYVideoOptionBuilder()
        gsyVideoOption.setThumbImageView(imageView)
            .setIsTouchWiget(false)
            .setRotateViewAuto(true)
            .setLockLand(true)
            .setAutoFullWithSize(true)
            .setNeedLockFull(true)
            .setUrl(url)
            .setNeedShowWifiTip(false)
            .setLooping(true)
            .setCacheWithPlay(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setVideoAllCallBack(object: GSYSampleCallBack() {

                // Rotation is re-enabled and isPlay is set only once playback is prepared.
                // NEXT_SYNC makes seeks land on the following sync frame. The history entry uses
                // the id and type read in onCreate.
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    Debuger.printfError("***** onPrepared **** " + objects[0])
                    Debuger.printfError("***** onPrepared **** " + objects[1])
                    super.onPrepared(url, *objects)
                    //开始播放了才能旋转和全屏
                    orientationUtils?.isEnable = true
                    isPlay = true

                    if (requireView().findViewById<LandLayoutVideo>(R.id.video_player).gsyVideoManager.player is Exo2PlayerManager) {
                        val instance = requireView().findViewById<LandLayoutVideo>(R.id.video_player).gsyVideoManager.player as Exo2PlayerManager
                        instance.setSeekParameter(SeekParameters.NEXT_SYNC)
                        Debuger.printfError("***** setSeekParameter **** ")
                    }

                    commonViewModel.saveViewHistory(videoId, videoType)
                }

                override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                    super.onEnterFullscreen(url, *objects)
                    Debuger.printfError("***** onEnterFullscreen **** " + objects[0])//title
                    Debuger.printfError("***** onEnterFullscreen **** " + objects[1])//当前全屏player
                }

                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    super.onAutoComplete(url, *objects)
                }

                override fun onClickStartError(url: String?, vararg objects: Any?) {
                    super.onClickStartError(url, *objects)
                }

                // Leaving full screen restores portrait and then finishes the activity, so the
                // inline player is never left on screen alone.
                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    Debuger.printfError("***** onQuitFullscreen **** " + objects[0])//title
                    Debuger.printfError("***** onQuitFullscreen **** " + objects[1])//当前非全屏player
                    orientationUtils?.backToProtVideo()
                    activity?.finish()
                }
            })
            .build(getCurPlay())

        // Rotate first, then open the full-window copy. After this, getCurPlay returns that copy,
        // so startPlayLogic starts the player that is visible.
        orientationUtils?.resolveByClick()
        getCurPlay().startWindowFullscreen(activity, true, true)

        getCurPlay().startPlayLogic()
    }


    private fun initVideo() {
        // The title is hidden, and the back and fullscreen controls are shown on the inline
        // player.
        requireView().findViewById<LandLayoutVideo>(R.id.video_player).titleTextView.visibility = View.GONE

        requireView().findViewById<LandLayoutVideo>(R.id.video_player).backButton.visibility = View.VISIBLE

        requireView().findViewById<LandLayoutVideo>(R.id.video_player).fullscreenButton.visibility = View.VISIBLE
        // Re-enters full window with the same two steps that setVideo uses.
        requireView().findViewById<LandLayoutVideo>(R.id.video_player).fullscreenButton.setOnClickListener {
            orientationUtils?.resolveByClick()
            requireView().findViewById<LandLayoutVideo>(R.id.video_player).startWindowFullscreen(activity, true, true)
        }

        // The callback is tied to this fragment's lifecycle. While it is active, back finishes the
        // activity instead of popping the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            activity?.finish()
        }

        getCurPlay().backButton.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Pauses whichever player is current. isPause then blocks onConfigurationChanged from
     * forwarding rotations.
     */
    override fun onPause() {
        getCurPlay().onVideoPause()
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        getCurPlay().onVideoResume(false)
        super.onResume()
        isPause = false
    }

    /**
     * Forwards only after onPrepared and while resumed. For example, a rotation before the video
     * is prepared is ignored.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isPlay && !isPause) {
            requireView().findViewById<LandLayoutVideo>(R.id.video_player).onConfigurationChanged(activity, newConfig, orientationUtils, true, true)
        }
    }

    /**
     * All players are released and the root layout is emptied. Any exception inside the block is
     * caught, so it does not propagate out of this callback.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            GSYVideoManager.releaseAllVideos()
            getCurPlay().release()
            requireView().findViewById<RelativeLayout>(R.id.root_rl).removeAllViews()
        } catch (e: Exception) {
        }
    }

    /**
     * The orientation listener is released before the player cleanup. The cleanup then repeats,
     * with one more release if playback had started.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (orientationUtils != null)
            orientationUtils?.releaseListener()
        try {
            GSYVideoManager.releaseAllVideos()
            getCurPlay().release()
            requireView().findViewById<RelativeLayout>(R.id.root_rl).removeAllViews()

            if (isPlay) {
                getCurPlay().release()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Looks the player view up again on every call through requireView. It returns the full-window
     * player when one exists, otherwise the inline one.
     */
    private fun getCurPlay(): GSYVideoPlayer {
        return if (requireView().findViewById<LandLayoutVideo>(R.id.video_player).fullWindowPlayer != null) {
            requireView().findViewById<LandLayoutVideo>(R.id.video_player).fullWindowPlayer
        } else requireView().findViewById<LandLayoutVideo>(R.id.video_player)
    }

}
