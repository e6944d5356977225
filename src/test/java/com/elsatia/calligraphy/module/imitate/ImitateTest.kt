/*
 * Exercises the imitate module under Robolectric: copybook lists, a copybook's segments, imitation
 * and teaching videos, and the themed collection screens. Each test signs in through the local
 * signIn, which also fetches the user info from IHomeService and stores it in UserInfo. Screens
 * that read the member state there then see the chosen account; the code's own comments mark
 * 13800000002 as VIP and the default phone as not. Screens are opened by an app link through
 * TestApp.open or by a static launcher from a bare host. Results are read from the views, and
 * collections and history are also read back through the service.
 */
package com.elsatia.calligraphy.module.imitate

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.TestApp
import com.elsatia.calligraphy.module.home.model.api.IHomeService
import com.elsatia.calligraphy.module.imitate.activity.CommonImitateActivity
import com.elsatia.calligraphy.module.imitate.activity.ImitateActivity
import com.elsatia.calligraphy.module.imitate.activity.ImitateListActivity
import com.elsatia.calligraphy.module.imitate.activity.ImitatePlayVideoActivity
import com.elsatia.calligraphy.module.imitate.activity.VideoActivity
import com.elsatia.calligraphy.module.imitate.adapter.item.ChangeImitateItem
import com.elsatia.calligraphy.module.imitate.adapter.item.ChineseContentItem
import com.elsatia.calligraphy.module.imitate.view.LandLayoutVideo
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.webview.activity.WebViewActivity
import com.elsatia.calligraphy.net.RetrofitManager
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Copybooks and teaching videos against the stub backend: lists, segments, videos, themed collections. */
@RunWith(RobolectricTestRunner::class)
class ImitateTest {

    /**
     * A getter, so the service is created from RetrofitManager's Retrofit on every access.
     */
    private val home get() = RetrofitManager.getRetrofit().create(IHomeService::class.java)

    /**
     * The order matters: the backend is set up, then the phone signs in, then the user info is
     * fetched. browsesTheThemedCollections calls this twice, so TestApp.backend() runs again
     * before the second account.
     */
    private fun signIn(phone: String = "13800000001") {
        TestApp.backend()
        TestApp.signIn(phone)
        UserInfo.setUserBean(home.getUserInfo().blockingFirst().data)
    }

    private fun host() = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Takes the next started intent from the host's queue. It returns null rather than throwing,
     * so tests can assert that nothing opened.
     */
    private fun opened(a: Activity): Intent? = shadowOf(a).nextStartedActivity

    /**
     * Looks only at the latest dialog and counts it only while it is still showing.
     */
    private fun dialogShown() = ShadowDialog.getLatestDialog()?.isShowing == true

    /**
     * Unlike a shown-only search, this returns every instance of the type whether visible or not,
     * each parent before its children.
     */
    private fun <T : View> views(v: View, type: Class<T>): List<T> =
        (if (type.isInstance(v)) listOf(type.cast(v)!!) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it), type) } else emptyList())

    @Test
    fun browsesCopybooksPageByPage() {
        signIn()
        val a = TestApp.open("protocol://app?view=Imitate&cate_id=1&isLogin=false", ImitateListActivity::class.java)
        TestApp.waitFor("the first page") { TestApp.texts(a).contains("颜真卿《多宝塔碑》") }
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        // Five adapter items: by the test's own label, the ad and four copybooks of cate_id 1.
        TestApp.waitFor("the ad and four copybooks") { list.adapter!!.itemCount == 5 }
        assertFalse("only the cate_id of the link", TestApp.texts(a).contains("王羲之《兰亭序》"))
        list.scrollBy(0, 100000)
        // Scrolling to the bottom loads one more item, for six in all.
        TestApp.waitFor("the second page") { list.adapter!!.itemCount == 6 }
        list.scrollBy(0, 100000)
        TestApp.waitFor("the last copybook") { TestApp.texts(a).contains("褚遂良《雁塔圣教序》") }
        // Scrolling up and down again would ask for a third page. The sleep and idle give such a
        // request time to land, and the count staying at six shows nothing was added.
        list.scrollBy(0, -100000)
        list.scrollBy(0, 100000)                                           // no third page
        Thread.sleep(300)
        TestApp.idle()
        assertEquals(6, list.adapter!!.itemCount)

        TestApp.tap(a, "褚遂良《雁塔圣教序》")
        val next = opened(a)!!
        assertEquals(ImitateActivity::class.java.name, next.component?.className)
        // The copybook's id travels as the imitateId string extra.
        assertEquals("5", next.getStringExtra("imitateId"))
    }

    @Test
    fun studiesACopybookAndCollectsIt() {
        signIn()                                                           // not VIP
        val h = host()
        ImitateActivity.toImitate(h, "1")
        val a = TestApp.next(h, ImitateActivity::class.java)
        TestApp.waitFor("the segments") { TestApp.texts(a).containsAll(listOf("大", "唐", "西")) }
        assertTrue(TestApp.texts(a).containsAll(listOf("颜真卿《多宝塔碑》", "多宝塔碑 第一课")))

        TestApp.tap(a, "西")                                                       // not free: the member dialog
        // For this account a paid segment shows the member dialog and launches nothing.
        assertTrue(dialogShown())
        assertNull(opened(a))

        val star = a.findViewById<ImageView>(R.id.collect_iv)
        star.performClick()
        // The star's state is read from the resource its drawable was created from.
        TestApp.waitFor("collected") { shadowOf(star.drawable).createdFromResId == R.mipmap.collected_on }
        // The collection is also checked through the service, so both collecting and un-collecting
        // reach the backend.
        assertEquals(listOf("1"), home.getCollectImitate("2").blockingFirst().data.map { it.pro.id })
        star.performClick()
        TestApp.waitFor("not collected") { shadowOf(star.drawable).createdFromResId == R.mipmap.collect }
        assertEquals(emptyList<String>(), home.getCollectImitate("2").blockingFirst().data.map { it.pro.id })
    }

    @Test
    fun aSegmentOpensByItsFullValue() {
        signIn("13800000002")                                              // VIP
        val h = host()
        ImitateActivity.toImitate(h, "1")
        val a = TestApp.next(h, ImitateActivity::class.java)
        TestApp.waitFor("the segments") { TestApp.texts(a).containsAll(listOf("大", "唐", "西")) }

        TestApp.tap(a, "大")                                                       // full 1: the video, full screen
        opened(a)!!.let {
            assertEquals(VideoActivity::class.java.name, it.component?.className)
            // The video URL, id and type travel as three string extras.
            assertEquals(listOf("pro/1/da.mp4", "1", "2"), listOf(it.getStringExtra("videoUrl"), it.getStringExtra("videoId"), it.getStringExtra("videoType")))
        }
        TestApp.tap(a, "西")                                                       // full 2: a web page
        opened(a)!!.let {
            assertEquals(WebViewActivity::class.java.name, it.component?.className)
            assertTrue(it.getStringExtra("url")!!.isNotEmpty())
        }
        TestApp.tap(a, "唐")                                                       // otherwise: the imitation video page
        opened(a)!!.let {
            assertEquals(ImitatePlayVideoActivity::class.java.name, it.component?.className)
            assertEquals(listOf("2", "post_pro"), listOf(it.getStringExtra("videoId"), it.getStringExtra("type")))
        }
        // A VIP never sees the member dialog on any of the three taps.
        assertFalse(dialogShown())
    }

    @Test
    fun watchesAnImitationVideoWithItsDetail() {
        signIn()
        val h = host()
        ImitatePlayVideoActivity.toImitatePlayVideoActivity(h, "6", "post_pro")
        val a = TestApp.next(h, ImitatePlayVideoActivity::class.java)
        TestApp.waitFor("the detail") { TestApp.texts(a).containsAll(listOf("玄", "2024-02-12")) }
        val player = a.findViewById<LandLayoutVideo>(R.id.video_player)
        // Waits until the start button has a listener, so that the click below is not lost before
        // the player is ready.
        TestApp.waitFor("the video") { player.startButton.hasOnClickListeners() }
        player.startButton.performClick()
        TestApp.waitFor("the history") {
            // Watching is recorded: the imitation history from the service must equal this list,
            // in this order.
            home.getHistoryImitate("2").blockingFirst().data.map { it.pro.id } == listOf("2", "1")
        }
    }

    @Test
    fun watchesATeachingVideoFullScreen() {
        signIn()
        val h = host()
        VideoActivity.toVideoActivity(h, "", "6", "1")                     // no video: nothing opens
        assertNull(opened(h))
        VideoActivity.toVideoActivity(h, "course/3/1.mp4", "6", "1")
        val a = TestApp.next(h, VideoActivity::class.java)
        val player = a.findViewById<LandLayoutVideo>(R.id.video_player)
        // The teaching video opens straight in full screen.
        assertTrue(player.isIfCurrentIsFullscreen)
        TestApp.waitFor("the history") {
            // The course history from the service must list these video ids in this order.
            home.getHistoryCourse("1").blockingFirst().data.map { it.video?.id } == listOf("3", "1")
        }
        assertTrue(GSYVideoManager.backFromWindowFull(a))                  // leaving full screen leaves the video
        TestApp.idle()
        // Leaving full screen finishes the whole activity.
        assertTrue(a.isFinishing)
    }

    @Test
    fun browsesTheThemedCollections() {
        signIn()                                                           // not VIP
        val change = TestApp.open("protocol://app?view=ChangeView&cate_id=3&cateType=change&title=五体演变&isLogin=false",
            CommonImitateActivity::class.java)
        assertEquals("五体演变", change.findViewById<TextView>(R.id.title_tv).text.toString())
        // the lessons of the video: 甲骨文 (free, full 1) and 篆书与隶书 (members only), shown by their pictures
        TestApp.waitFor("the lessons") { views(change.window.decorView, ChangeImitateItem::class.java).size == 2 }
        val (free, paid) = views(change.window.decorView, ChangeImitateItem::class.java)
        // Only the paid lesson shows the VIP mark.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(free, paid).map { it.findViewById<View>(R.id.need_vip_iv).visibility })
        paid.performClick()
        assertTrue(dialogShown())
        // The paid lesson shows the member dialog and starts nothing, while the free one opens the
        // full-screen video with its three extras.
        assertNull(opened(change))
        free.performClick()
        opened(change)!!.let {
            assertEquals(VideoActivity::class.java.name, it.component?.className)
            assertEquals(listOf("course/3/1.mp4", "6", "1"), listOf(it.getStringExtra("videoUrl"), it.getStringExtra("videoId"), it.getStringExtra("videoType")))
        }

        // The remaining collections run as the VIP account.
        signIn("13800000002")                                              // VIP
        val expert = TestApp.open("protocol://app?view=ExpertView&cate_id=1&cateType=expert&title=专家讲解&isLogin=false",
            CommonImitateActivity::class.java)
        TestApp.waitFor("专家讲解") { TestApp.texts(expert).containsAll(listOf("专家讲解", "楷书基本笔画", "第一课 点")) }
        TestApp.tap(expert, "第三课 竖")
        opened(expert)!!.let {
            assertEquals(ImitatePlayVideoActivity::class.java.name, it.component?.className)
            // An expert lesson opens the imitation video page, typed video_course.
            assertEquals(listOf("3", "video_course"), listOf(it.getStringExtra("videoId"), it.getStringExtra("type")))
        }

        val chinese = TestApp.open("protocol://app?view=ChineseView&cate_id=3&cateType=chinese&title=语文书法&isLogin=false",
            CommonImitateActivity::class.java)
        TestApp.waitFor("the grades") { TestApp.texts(chinese).containsAll(listOf("语文书法", "一年级", "二年级")) }
        // Tapping the first grade item loads that grade's lessons into the same screen.
        views(chinese.window.decorView, ChineseContentItem::class.java).first().performClick()
        TestApp.waitFor("the first grade") { TestApp.texts(chinese).containsAll(listOf("一年级写字课", "天地人")) }
        TestApp.tap(chinese, "天地人")
        assertEquals(VideoActivity::class.java.name, opened(chinese)!!.component?.className)

        val classic = TestApp.open("protocol://app?view=ClassicView&cate_id=2&cateType=classic&title=经典诵读&isLogin=false",
            CommonImitateActivity::class.java)
        TestApp.waitFor("经典诵读") { TestApp.texts(classic).containsAll(listOf("经典诵读", "行书的连带", "行书的结构")) }
        TestApp.tap(classic, "行书的结构")
        // A classic lesson opens a web page rather than a video.
        assertEquals(WebViewActivity::class.java.name, opened(classic)!!.component?.className)
    }
}
