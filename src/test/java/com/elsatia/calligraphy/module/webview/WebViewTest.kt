/*
 * Checks how AppNavigator turns links into screens and how WebViewActivity shows and collects a
 * knowledge article, against the stub backend. started takes the next started intent from the
 * Robolectric shadow and fails if there is none, and screen reduces its component to the simple
 * class name so the router table can compare names. Protocol links map their view parameter to an
 * activity and pass query values such as bookId on as string extras; web links and unknown views
 * open WebViewActivity with the url extra, and isLogin=true while signed out routes to
 * LoginActivity. The last test checks reading history and how the collect star toggles server
 * state.
 */
package com.elsatia.calligraphy.module.webview

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.TestApp
import com.elsatia.calligraphy.module.home.activity.MainActivity
import com.elsatia.calligraphy.module.home.adapter.item.AdItem
import com.elsatia.calligraphy.module.home.model.bean.BannerBean
import com.elsatia.calligraphy.module.home.model.repository.HomeRepository
import com.elsatia.calligraphy.module.knowledge.activity.KnowledgeActivity
import com.elsatia.calligraphy.module.login.activity.LoginActivity
import com.elsatia.calligraphy.module.splash.activity.SplashActivity
import com.elsatia.calligraphy.module.webview.activity.WebViewActivity
import com.elsatia.calligraphy.module.webview.util.AppNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Ads and links through AppNavigator and reading and collecting a knowledge article against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {

    /**
     * Depth first, parent before children, and only views whose isShown is true.
     */
    private fun views(v: View, match: (View) -> Boolean): List<View> =
        (if (match(v) && v.isShown) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it), match) } else emptyList())

    /**
     * nextStartedActivity consumes the intent, so each call sees only the next start.
     */
    private fun started(a: Activity): Intent = shadowOf(a).nextStartedActivity ?: throw AssertionError("nothing started")

    /**
     * The simple class name lets the tests compare against screens without importing each
     * activity.
     */
    private fun screen(i: Intent) = i.component?.className?.substringAfterLast('.')

    private fun host() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    fun anAdOpensItsScreenWithItsValuesAndAWebLinkOpensThePage() {
        TestApp.backend()
        TestApp.signIn()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper by 500 ms so the splash screen's delayed start of MainActivity
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val main = TestApp.next(splash, MainActivity::class.java)
        TestApp.waitFor("the middle ad") { views(main.window.decorView) { it is AdItem }.isNotEmpty() }
        // Clicks the image inside the first ad item found.
        views(views(main.window.decorView) { it is AdItem }.first()) { it.id == R.id.image }.first().performClick()
        started(main).let {
            assertEquals("QuestionSummaryActivity", screen(it))
            // The ad's values reach the screen as string extras, here grade "1".
            assertEquals("1", it.getStringExtra("grade"))
        }

        val h = host()
        AppNavigator.startActivityFromUrl(h, "https://example.com/contest")
        val web = TestApp.next(h, WebViewActivity::class.java)
        TestApp.idle()
        // The web link is loaded into the WebView exactly as given.
        assertEquals("https://example.com/contest", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        web.findViewById<View>(R.id.back_iv).performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun theRouterMapsEachViewHandsOnTheValuesAndAsksForSignIn() {
        TestApp.backend()
        TestApp.signIn()
        val h = host()
        val table = listOf("Imitate" to "ImitateListActivity", "BookView" to "BookSummaryActivity",
            "Question" to "QuestionSummaryActivity", "BookRecordView" to "BookRecordActivity",
            "ChineseView" to "CommonImitateActivity", "ChangeView" to "CommonImitateActivity",
            "ClassicView" to "CommonImitateActivity", "ExpertView" to "CommonImitateActivity",
            "CharsetView" to "CharsetActivity", "MemberView" to "MemberActivity", "VideoCourseView" to "CourseDetailActivity")
        for ((view, activity) in table) {
            // isLogin=true with a signed-in user still opens the target screen.
            AppNavigator.startActivityFromUrl(h, "protocol://app?view=$view&bookId=7&isLogin=true")
            val i = started(h)
            // The view name is the assertion message, so a failure names the row of the table.
            assertEquals(view, activity, screen(i))
            assertEquals(view, i.getStringExtra("view"))
            assertEquals("7", i.getStringExtra("bookId"))
        }
        // A web link and an unknown view both fall back to WebViewActivity with the full url and
        // the query values as extras.
        for (url in listOf("https://example.com/p?x=1", "protocol://app?view=Unknown&x=1")) {
            AppNavigator.startActivityFromUrl(h, url)
            val i = started(h)
            assertEquals(url, "WebViewActivity", screen(i))
            assertEquals(url, i.getStringExtra("url"))
            assertEquals("1", i.getStringExtra("x"))
        }
        // An empty url starts nothing.
        AppNavigator.startActivityFromUrl(h, "")
        assertNull(shadowOf(h).nextStartedActivity)

        TestApp.signOut()
        // Signed out, isLogin=true sends both protocol and web links to LoginActivity.
        for (url in listOf("protocol://app?view=MemberView&isLogin=true", "https://example.com/p?isLogin=true")) {
            AppNavigator.startActivityFromUrl(h, url)
            assertEquals(url, LoginActivity::class.java.name, started(h).component?.className)
        }
        // isLogin=false opens the screen even while signed out.
        AppNavigator.startActivityFromUrl(h, "protocol://app?view=Imitate&cate_id=1&isLogin=false")
        assertEquals("ImitateListActivity", screen(started(h)))

        // an ad whose link is neither protocol:// nor http shows the message
        val ad = AdItem(h)
        h.setContentView(ad)
        ad.setData(listOf(BannerBean("9", "t", "", "images/ad/x.jpg", "1", "ftp://example.com/x")))
        TestApp.idle()
        views(ad) { it.id == R.id.image }.first().performClick()
        assertEquals("软件功能升级，更多精彩内容敬请期待！", ShadowToast.getTextOfLatestToast())
        // The message is all that happens; nothing is started.
        assertNull(shadowOf(h).nextStartedActivity)
    }

    /**
     * Ids of the user's collected articles, read from the server.
     */
    private fun collectedIds(repo: HomeRepository) = repo.getCollectKnowledge().blockingFirst().data.map { it.point.id }

    @Test
    fun readingAnArticleKeepsItInHistoryAndTheStarTogglesItsCollection() {
        TestApp.backend()
        TestApp.signIn()
        val list = Robolectric.buildActivity(KnowledgeActivity::class.java, Intent()).setup().get()
        TestApp.waitFor("the articles") { TestApp.texts(list).contains("文房四宝是什么") }
        var item: View? = views(list.window.decorView) { it is android.widget.TextView && it.text == "文房四宝是什么" }.first()
        // Climbs from the title to the first ancestor with a click listener, which is the list row
        // that opens the article.
        while (!item!!.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        val web = TestApp.next(list, WebViewActivity::class.java)
        val repo = HomeRepository(web)
        // Opening the article records it as the newest history entry, with id "1".
        TestApp.waitFor("the view saved in history") { repo.getHistoryKnowledge().blockingFirst().data.first().point.id == "1" }
        val star = web.findViewById<ImageView>(R.id.collect_iv)
        assertTrue(star.isShown)
        // The star starts lit because this article is already collected in the stub data.
        assertEquals(R.mipmap.collected_on, shadowOf(star.drawable).createdFromResId)
        assertEquals(listOf("1"), collectedIds(repo))

        star.performClick()
        // Each tap toggles both the icon and the server's collection, checked after each wait.
        TestApp.waitFor("7007: uncollected") { shadowOf(star.drawable).createdFromResId == R.mipmap.collect }
        assertEquals(emptyList<String>(), collectedIds(repo))
        star.performClick()
        TestApp.waitFor("7006: collected") { shadowOf(star.drawable).createdFromResId == R.mipmap.collected_on }
        assertEquals(listOf("1"), collectedIds(repo))
    }
}
