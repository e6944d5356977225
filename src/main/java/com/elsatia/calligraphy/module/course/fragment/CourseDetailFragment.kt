/*
 * Shows one course's detail screen: an embedded video player above three tabbed child pages. The
 * video id read from the fragment arguments drives the detail request, the comment page and every
 * collect call. Course state lives in the activity-scoped CourseViewModel, and asyncSubscribe
 * callbacks rebuild the tabs, toast like results and turn collect responses into collect state.
 * invalidate renders that state through a closure. orientationUtils stays null until setVideo
 * runs, so before then the fullscreen and back handlers skip rotation, and a PayMemberSuccess
 * event reloads the detail.
 */
package com.elsatia.calligraphy.module.course.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.asyncSubscribe
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseFragment
import com.elsatia.calligraphy.module.course.model.bean.CourseContentBean
import com.elsatia.calligraphy.module.course.viewmodel.CourseViewModel
import com.elsatia.calligraphy.module.home.viewmodel.CollectViewModel
import com.elsatia.calligraphy.module.home.viewmodel.CommonViewModel
import com.elsatia.calligraphy.module.imitate.adapter.TabViewPagerAdapter
import com.elsatia.calligraphy.module.member.event.PayMemberSuccess
import com.elsatia.calligraphy.util.EventBusUtil
import com.elsatia.calligraphy.util.StatusBarCompat
import com.elsatia.calligraphy.util.ToastUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import kotlinx.android.synthetic.main.fragment_course_detail.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseDetailFragment : BaseFragment() {

    internal lateinit var viewPagerAdapter: TabViewPagerAdapter
    /**
     * Activity-scoped, so this state outlives the fragment's view and is shared with anything
     * bound to the same activity.
     */
    internal val viewModel: CourseViewModel by activityViewModel()
    private val collectViewModel: CollectViewModel by fragmentViewModel()
    internal val commonViewModel: CommonViewModel by fragmentViewModel()

    /**
     * The pager adapter is given these lists by reference, so they are cleared and refilled rather
     * than reassigned.
     */
    internal var mFragments = mutableListOf<Fragment>()
    internal var titles = mutableListOf<String>()

    internal var isPlay: Boolean = false
    private var isPause: Boolean = false
    val handler = Handler()
    var currentCourse : CourseContentBean? = null
    internal var orientationUtils: OrientationUtils? = null
    internal var videoId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoId = arguments?.getString("videoId") ?: ""
        // The detail request starts here, before any view exists.
        viewModel.getCourseDetail(videoId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_course_detail, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration lets onMessageEvent reload the detail after a membership payment.
        EventBusUtil.register(this)
        initView()
    }

    fun initView() {
        status_bar_place_holder_fl.setPadding(
            0, StatusBarCompat.getStatusBarHeight(activity!!), 0, 0
        )

        back_iv.setOnClickListener { activity?.finish() }
        tab_layout.setupWithViewPager(pager)
        // A fully transparent colour hides the tab ripple.
        tab_layout.tabRippleColor = ColorStateList.valueOf(Color.parseColor("#00000000"))
        viewPagerAdapter = TabViewPagerAdapter(childFragmentManager, mFragments, titles)
        pager.adapter = viewPagerAdapter
        // Each success rebuilds the tabs from empty lists, so a repeated success, such as the
        // reload from onMessageEvent, still gives three pages, not six. Setting offscreenPageLimit
        // to the page count keeps all three pages alive, and the pager opens on index 1, the
        // catalog tab.
        asyncSubscribe(viewModel, CourseDetailFragmentInitViewClosure2,
            onSuccess = {
                titles.clear()
                mFragments.clear()
                titles.add("课程介绍")
                titles.add("课程目录")
                titles.add("课程评论")
                mFragments.add(CourseInfoFragment.newInstance())
                mFragments.add(CourseContentFragment.newInstance())
                mFragments.add(CourseCommentFragment.newInstance(videoId))
                viewPagerAdapter.notifyDataSetChanged()
                pager.offscreenPageLimit = mFragments.size
                pager.currentItem = 1
            }
        )
        // After the server message is shown, the request state is reset so the same result is not
        // toasted again.
        asyncSubscribe(viewModel, CourseDetailFragmentInitViewClosure4,
            onSuccess = {
                ToastUtil.showShortToast(context!!, it.msg)
                viewModel.resetSendZanReqState()
            }
        )
        initVideo()
        collect_iv.setOnClickListener {
            collectViewModel.collect(videoId, "1")
        }
        // Response code 7006 sets collect state 1 and 7007 sets 0; any other code leaves the state
        // unchanged.
        asyncSubscribe(collectViewModel, CourseDetailFragmentInitViewClosure7,
            onSuccess = {
                if (it.code == 7006){
                    viewModel.setCourseCollectState(1)
                }else if (it.code == 7007){
                    viewModel.setCourseCollectState(0)
                }
            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayMemberSuccess) {
        viewModel.getCourseDetail(videoId)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unRegister(this)
    }

    /**
     * Rendering is delegated to a closure that holds this fragment and reads the viewModel state.
     */
    override fun invalidate() {
        withState(viewModel, CourseDetailFragmentInvalidateClosure(this))
    }


    private fun initVideo() {
        video_player.getTitleTextView().visibility = View.GONE
        video_player.getBackButton().visibility = View.GONE
        video_player.getFullscreenButton().visibility = View.VISIBLE
        // Rotation happens first, then the player opens in window fullscreen, with the action bar
        // and status bar hidden.
        video_player.getFullscreenButton().setOnClickListener { //直接横屏
            orientationUtils?.resolveByClick()
            video_player.startWindowFullscreen(activity, true, true)
        }

        // Back first returns the player to portrait. If the player was in window fullscreen, it
        // only leaves that mode, so a second back finishes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(this) {

            //先返回正常状态
            orientationUtils?.backToProtVideo()
            if (GSYVideoManager.backFromWindowFull(activity)) {
                return@addCallback
            }
            activity?.finish()
        }

    }


    /**
     * Each call replaces any earlier OrientationUtils. Its automatic rotation is disabled, so the
     * screen turns only through resolveByClick in the fullscreen handler.
     */
    internal fun setVideo(videoUrl: String) {
        //设置旋转
        orientationUtils = OrientationUtils(activity, video_player)
        orientationUtils?.setEnable(false)
        //创建封面
        val coverImg = ImageView(context)
        coverImg.let {
            it!!.scaleType = ImageView.ScaleType.CENTER_CROP
            it!!.setImageResource(R.mipmap.video_load)
        }
        val gsyVideoOption = GSYVideoOptionBuilder()
        // Touch gestures are off, playback loops and is cached while it plays, and no Wi-Fi prompt
        // appears. Player callbacks go to a closure holding this fragment.
        gsyVideoOption
            .setThumbImageView(coverImg)
            .setIsTouchWiget(false)
            .setRotateViewAuto(true)
            .setLockLand(true)
            .setAutoFullWithSize(false)
            .setNeedLockFull(true)
            .setUrl(videoUrl)
            .setNeedShowWifiTip(false)
            .setLooping(true)
            .setCacheWithPlay(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setVideoAllCallBack(CourseDetailFragmentSetVideoClosure(this))
            .build(video_player)

    }


    override fun onPause() {
        // The active player is paused before the base pause runs, and the flag is set afterwards.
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
     * While window fullscreen is active, the fullscreen copy is the one playing, so pause and
     * resume must target it instead of the embedded view.
     */
    private fun getCurPlay(): GSYVideoPlayer {
        if (video_player.fullWindowPlayer != null) {
            return video_player.fullWindowPlayer
        }
        return video_player
    }

}
