/*
 * Covers the video course screens against the test backend: the entry gate and the course list,
 * the detail screen with its three tabs, which lesson is selected or allowed,
 * like/collect/comment, and comments loaded page by page. home and courses build a fresh service
 * from RetrofitManager's Retrofit on each use. The tests use them to read server state after UI
 * actions, such as history, collections, like counts and comments. course opens the detail through
 * CourseDetailActivity.toActivity from a plain host activity, then builds the started activity
 * with TestApp.next. The class runs on a tall screen so that more rows are laid out at once, and
 * the comments test overrides this.
 */
package com.elsatia.calligraphy.module.course

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.TestApp
import com.elsatia.calligraphy.module.course.activity.CourseDetailActivity
import com.elsatia.calligraphy.module.course.activity.CourseListActivity
import com.elsatia.calligraphy.module.course.model.api.ICourseService
import com.elsatia.calligraphy.module.home.model.api.IHomeService
import com.elsatia.calligraphy.module.imitate.view.LandLayoutVideo
import com.elsatia.calligraphy.module.login.activity.LoginActivity
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.member.event.PayMemberSuccess
import com.elsatia.calligraphy.net.RetrofitManager
import com.elsatia.calligraphy.util.EventBusUtil
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Video courses: the list, a course with its lessons, like/collect/comment and its comments. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class CourseTest {

    /**
     * Getters, not stored values, so each read uses the Retrofit current at that moment.
     */
    private val home get() = RetrofitManager.getRetrofit().create(IHomeService::class.java)
    private val courses get() = RetrofitManager.getRetrofit().create(ICourseService::class.java)

    /**
     * The default phone is the non-member account the tests below mark as not VIP.
     */
    private fun signIn(phone: String = "13800000001") {
        TestApp.backend()
        TestApp.signIn(phone)
        UserInfo.setUserBean(home.getUserInfo().blockingFirst().data)
    }

    /**
     * A bare Activity that serves only as the context the toActivity/toCourseList helpers start
     * from.
     */
    private fun host() = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Opens a course as the Find tab and the history list do. */
    private fun course(videoId: String): FragmentActivity {
        val host = host()
        CourseDetailActivity.toActivity(host, videoId)
        return TestApp.next(host, CourseDetailActivity::class.java)
    }

    private fun title(a: Activity) = a.findViewById<TextView>(R.id.title_tv).text.toString()

    private fun tab(a: Activity, name: String) {
        val tabs = a.findViewById<TabLayout>(R.id.tab_layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == name }.view.performClick()
        TestApp.idle()
    }

    @Test
    fun listsCoursesAndOpensOneOnlyWhenSignedIn() {
        TestApp.backend()
        TestApp.signOut()
        val h = host()
        // While signed out, toCourseList starts LoginActivity instead of the list.
        CourseListActivity.toCourseList(h)
        assertEquals(LoginActivity::class.java.name, shadowOf(h).nextStartedActivity.component?.className)

        TestApp.signIn()
        CourseListActivity.toCourseList(h)
        val a = TestApp.next(h, CourseListActivity::class.java)
        TestApp.waitFor("the courses") { TestApp.texts(a).contains("楷书基本笔画") }
        assertTrue(TestApp.texts(a).containsAll(listOf("楷书基本笔画", "1024播放", "356人在学", "行书结构精讲")))
        TestApp.tap(a, "行书结构精讲")
        val detail = shadowOf(a).nextStartedActivity
        assertEquals(CourseDetailActivity::class.java.name, detail.component?.className)
        // videoId travels as a String extra; the second course in the list has id "2".
        assertEquals("2", detail.getStringExtra("videoId"))

        // Signing out while the list is open shows that the sign-in check also runs on each tap,
        // not only on entry.
        TestApp.signOut()                                                  // the sign-in expired meanwhile
        TestApp.tap(a, "楷书基本笔画")
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }

    @Test
    fun watchesTheFirstFreeLessonAndKeepsItInTheHistory() {
        signIn()                                                           // not VIP
        val a = course("3")
        // Without any choice, the trial lesson is selected first and its name becomes the title.
        TestApp.waitFor("the first free lesson") { title(a) == "【试看】甲骨文" }
        assertEquals("2024-03-01", a.findViewById<TextView>(R.id.time_tv).text.toString())
        val tabs = a.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("课程介绍", "课程目录", "课程评论"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The pager opens on index 1, the lesson list, not on the introduction.
        assertEquals(1, a.findViewById<ViewPager>(R.id.pager).currentItem)
        TestApp.waitFor("the lessons") { TestApp.texts(a).contains("篆书与隶书") }
        assertTrue(TestApp.texts(a).contains("【试看】甲骨文"))

        val player = a.findViewById<LandLayoutVideo>(R.id.video_player)
        player.startButton.performClick()                                  // playback starts
        TestApp.waitFor("the history") {
            // The history must list course 3 ahead of course 1, so the course just played goes
            // first.
            home.getHistoryCourse("1").blockingFirst().data.map { it.video?.id } == listOf("3", "1")
        }
        assertTrue("a full-screen lesson turns landscape", player.isIfCurrentIsFullscreen)
    }

    @Test
    fun freeLessonComesFirstAndOthersNeedMembership() {
        signIn()
        val a = course("3")
        TestApp.waitFor("the lessons") { TestApp.texts(a).contains("篆书与隶书") }
        // A locked lesson for a non-member shows the member dialog and leaves the trial lesson
        // selected.
        TestApp.tap(a, "篆书与隶书")                                               // not free, not VIP
        assertTrue("member dialog", ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals("【试看】甲骨文", title(a))
        // Moving to the introduction tab first makes the reload visible, because the reload must
        // put the pager back on index 1.
        tab(a, "课程介绍")
        // Posting PayMemberSuccess makes the open detail reload; afterwards the three tabs must
        // still be there.
        EventBusUtil.post(PayMemberSuccess())                              // membership bought: the course reloads
        TestApp.waitFor("the reloaded course") { a.findViewById<ViewPager>(R.id.pager).currentItem == 1 }
        assertEquals(3, a.findViewById<TabLayout>(R.id.tab_layout).tabCount)

        // Course 5 has no trial lesson, so its first lesson is selected.
        val b = course("5")                                                 // no free lesson: the first one
        TestApp.waitFor("the lesson") { title(b) == "春夏秋冬" }

        // As a member, a lesson that isn't free can be chosen, and the title follows the tap.
        signIn("13800000002")                                              // VIP
        val c = course("1")
        TestApp.waitFor("the first free lesson") { title(c) == "【试看】第一课 点" }
        TestApp.waitFor("the lessons") { TestApp.texts(c).contains("第三课 竖") }
        TestApp.tap(c, "第三课 竖")
        TestApp.waitFor("the chosen lesson") { title(c) == "第三课 竖" }
    }

    @Test
    fun likesCollectsAndComments() {
        signIn()
        val a = course("3")
        // The like count reaching 8 shows the course has loaded; it is also the starting value for
        // the check below.
        TestApp.waitFor("the course") { a.findViewById<TextView>(R.id.zan_tv).text == "8" }
        assertEquals("1", a.findViewById<TextView>(R.id.comment_count_tv).text.toString())

        a.findViewById<View>(R.id.zan_tv).performClick()
        TestApp.waitFor("the like") { ShadowToast.getTextOfLatestToast() == "点赞成功" }
        a.findViewById<View>(R.id.zan_tv).performClick()
        TestApp.waitFor("the second like") { ShadowToast.getTextOfLatestToast() == "您已经点过赞了" }
        // After two taps the server holds 9 likes (8 plus one) and marks the user as having liked:
        // the second tap added nothing.
        courses.getCourseDetail("3").blockingFirst().data.data.let { assertEquals("9", it.up); assertEquals("1", it.uped) }

        val collect = a.findViewById<ImageView>(R.id.collect_iv)
        collect.performClick()
        // createdFromResId tells which mipmap the icon shows. Each toggle flips it between
        // collected_on and collect, and the server's collection list follows each one.
        TestApp.waitFor("collected") { shadowOf(collect.drawable).createdFromResId == R.mipmap.collected_on }
        assertTrue(home.getCollectCourse("1").blockingFirst().data.any { it.video?.id == "3" })
        collect.performClick()
        TestApp.waitFor("not collected") { shadowOf(collect.drawable).createdFromResId == R.mipmap.collect }
        assertFalse(home.getCollectCourse("1").blockingFirst().data.any { it.video?.id == "3" })

        a.findViewById<View>(R.id.to_comment_tv).performClick()
        TestApp.idle()
        val dialog = ShadowDialog.getLatestDialog()
        val send = dialog.findViewById<Button>(R.id.send_btn)
        // The send button tracks every text change: disabled when empty, enabled with text,
        // disabled again once cleared.
        assertFalse("send needs text", send.isEnabled)
        dialog.findViewById<EditText>(R.id.comment_et).setText("讲得真好")
        assertTrue(send.isEnabled)
        dialog.findViewById<EditText>(R.id.comment_et).setText("")
        assertFalse(send.isEnabled)
        dialog.findViewById<EditText>(R.id.comment_et).setText("讲得真好")
        send.performClick()
        TestApp.waitFor("the comment") { ShadowToast.getTextOfLatestToast() == "评论成功" }
        // The new comment must come back first on page 1 of course 3's comments.
        assertEquals("讲得真好", courses.getComments("3", "1").blockingFirst().data.data.first().text)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")                                  // a phone: the list fills the page
    fun readsTheCommentsPageByPage() {
        signIn()
        val a = course("1")
        TestApp.waitFor("the course") { title(a) == "【试看】第一课 点" }
        tab(a, "课程评论")
        TestApp.waitFor("the first page") { TestApp.texts(a).contains("全部评论 (5)") }
        assertTrue(TestApp.texts(a).contains("期待后面的课程。"))                 // newest first
        val list = ArrayList<View>().also { a.window.decorView.findViewsWithText(it, "期待后面的课程。", View.FIND_VIEWS_WITH_TEXT) }
            .first().let { var v: View = it; while (v !is RecyclerView) v = v.parent as View; v }
        // itemCount is one more than the comments loaded: 6 with the first five, and 7 once the
        // sixth arrives.
        assertEquals(6, list.adapter!!.itemCount)
        // Scrolling far past the end brings the last row into view and triggers the next page.
        list.scrollBy(0, 100000)
        TestApp.waitFor("the second page") { list.adapter!!.itemCount == 7 }
        list.scrollBy(0, 100000)                                             // the end: no third page
        TestApp.waitFor("the oldest comment") { TestApp.texts(a).contains("讲得很清楚。") }
        // Real time passes and the looper is drained, so any late page request would have
        // finished. The count of 7 then proves that no third page was added.
        Thread.sleep(300)
        TestApp.idle()
        assertEquals(7, list.adapter!!.itemCount)
        list.scrollBy(0, -100000)
        // Scrolling back rebinds the heading, which must now report 6 comments.
        TestApp.waitFor("the count") { TestApp.texts(a).contains("全部评论 (6)") }
    }
}
