/*
 * Drives the home module's screens under Robolectric, and every test calls TestApp.backend()
 * first. Most tests then sign in or out, open a screen, and poll with TestApp.waitFor until the
 * expected texts appear. The private helpers find shown views with a predicate, tap the nearest
 * ancestor that listens for clicks, and take the next started Intent from the Robolectric shadow.
 * So most checks are about which activity class and extras a click launches, not the screen it
 * opens. startMain reaches MainActivity through the splash screen, and page and tab pick the
 * fragments of its ViewPager.
 */
package com.elsatia.calligraphy.module.home

import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.TestApp
import com.elsatia.calligraphy.module.home.activity.ActiveActivity
import com.elsatia.calligraphy.module.home.activity.ActiveDetailActivity
import com.elsatia.calligraphy.module.home.activity.CollectActivity
import com.elsatia.calligraphy.module.home.activity.HistoryActivity
import com.elsatia.calligraphy.module.home.activity.MainActivity
import com.elsatia.calligraphy.module.home.activity.MyActiveActivity
import com.elsatia.calligraphy.module.home.adapter.item.HomeQuestionItem
import com.elsatia.calligraphy.module.home.adapter.item.HomeRoleItem
import com.elsatia.calligraphy.module.home.adapter.item.HomeVipItem
import com.elsatia.calligraphy.module.home.fragment.FindFragment
import com.elsatia.calligraphy.module.home.fragment.LearnFragment
import com.elsatia.calligraphy.module.home.fragment.MineFragment
import com.elsatia.calligraphy.module.home.model.repository.CollectRepository
import com.elsatia.calligraphy.module.knowledge.activity.KnowledgeActivity
import com.elsatia.calligraphy.module.login.activity.LoginActivity
import com.elsatia.calligraphy.module.question.activity.QuestionSummaryActivity
import com.elsatia.calligraphy.module.search.activity.SearchActivity
import com.elsatia.calligraphy.module.splash.activity.SplashActivity
import com.elsatia.calligraphy.module.webview.activity.WebViewActivity
import com.elsatia.calligraphy.widget.WordImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.backend.StubServer
import java.time.Duration

/** Start, the four tabs, offline activities, collections and history against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class HomeTest {

    /**
     * Walks the tree depth first, listing each view before its children, so results come in layout
     * order. Each view's isShown is checked on its own, and a view inside a hidden group fails
     * that check too, so only views the user could see are returned.
     */
    private fun views(v: View, match: (View) -> Boolean): List<View> =
        (if (match(v) && v.isShown) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it), match) } else emptyList())

    /**
     * Matches the whole text exactly. first() throws when no shown TextView has that text, so a
     * missing item fails at the lookup rather than at a later click.
     */
    private fun text(root: View, t: String) = views(root) { it is TextView && it.text.toString() == t }.first()

    /** Clicks [v] the way a finger does: the nearest view (itself or a parent) that listens. */
    private fun tap(v: View) {
        var c: View? = v
        // The walk stops at the first view that has a click listener. If none up to the root has
        // one, c ends as null and the !! below throws, so tapping an inert view fails loudly.
        while (c != null && !c.hasOnClickListeners()) c = c.parent as? View
        c!!.performClick()
        // Every tap is followed by idle, so callers can assert on the click's effects without
        // idling again.
        TestApp.idle()
    }

    /**
     * Robolectric removes the intent from its queue when it is read, so each call returns the next
     * launch in order. Reading twice for one click fails with "nothing started".
     */
    private fun started(a: Activity): Intent = shadowOf(a).nextStartedActivity ?: throw AssertionError("nothing started")

    /**
     * A bare platform Activity, built and set up, that only serves as the context from which a
     * screen's static launcher is called. TestApp.next then picks up that launch.
     */
    private fun host() = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun startMain(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Moving the main looper's clock on by half a second lets work the splash posted with a
        // delay up to that point run before TestApp.next looks for the MainActivity launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return TestApp.next(splash, MainActivity::class.java)
    }

    /**
     * Takes the first attached fragment of the given class. first() throws if none is attached,
     * and requireView throws if its view is not yet created.
     */
    private fun MainActivity.page(type: Class<out Fragment>): View =
        supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()

    private fun MainActivity.tab(id: Int) {
        // Clicks the item view inside the BottomNavigationView, as a finger would, rather than
        // setting the pager, so the bar's own listener has to do the switch.
        findViewById<BottomNavigationView>(R.id.navigation).findViewById<View>(id).performClick()
        TestApp.idle()
    }

    /**
     * Reads title_tv texts only from the shown rows of the activity's recyclerView, in layout
     * order. Rows scrolled off screen are left out, which is why the tests below scroll before
     * reading.
     */
    private fun titles(a: Activity) = views(a.findViewById(R.id.recyclerView)) { it.id == R.id.title_tv }
        .map { (it as TextView).text.toString() }

    @Test
    fun startLandsOnLearnAndTheBarSwitchesTheFourTabs() {
        TestApp.backend()
        TestApp.signOut()
        val main = startMain()
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        // Index 0 is the learn page, and the loop below ends by returning to it.
        assertEquals(0, pager.currentItem)
        TestApp.waitFor("the learn feed") { TestApp.texts(main.page(LearnFragment::class.java)).contains("五体临字") }
        // Each pair maps a bar item to the pager index it must select. Ending on learn checks that
        // the bar switches back as well as forward.
        for ((item, page) in listOf(R.id.find to 1, R.id.mall to 2, R.id.mine to 3, R.id.learn to 0)) {
            main.tab(item)
            assertEquals(page, pager.currentItem)
        }
        // The find and mine pages are only checked after the loop has visited every tab once.
        TestApp.waitFor("the find feed") { TestApp.texts(main.page(FindFragment::class.java)).contains("线下活动") }
        TestApp.waitFor("the mine page") { TestApp.texts(main.page(MineFragment::class.java)).contains("立即登录") }
    }

    /**
     * Picks the most recent dialog that contains agree_tv, so no other dialog is mistaken for it.
     * It returns null when no such dialog was shown since the last ShadowDialog.reset.
     */
    private fun privacyDialog() = ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<View>(R.id.agree_tv) != null }

    @Test
    fun thePrivacyDialogShowsOnFirstStartUntilAgreedAndRejectingQuits() {
        TestApp.backend()
        // The system player manager is set first so the check below can tell whether agreeing
        // switched it to Exo2.
        PlayerFactory.setPlayManager(SystemPlayerManager::class.java)
        val main = startMain()
        var dialog = privacyDialog()!!
        assertTrue(dialog.isShowing)
        // The dialog must not be dismissable by back or outside taps.
        assertFalse("it must be answered", shadowOf(dialog).isCancelable)
        dialog.findViewById<View>(R.id.privacy_tv).performClick()
        // Tapping the privacy text launches a screen whose url extra holds the policy page.
        assertEquals("http://api.privacy-site.example/api/post/3", started(main).getStringExtra("url"))
        // A SecurityManager that refuses exit turns the app's System.exit call into a
        // SecurityException that carries the status. The JVM then keeps running and the test can
        // read the code. checkPermission is overridden so nothing else is refused.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            dialog.findViewById<View>(R.id.reject_tv).performClick()
            fail("rejecting must end the app")
        } catch (e: SecurityException) {
            assertEquals("exit 0", e.message)
        } finally {
            // It is restored in finally so that a failure here does not leave exit blocked for
            // later tests.
            System.setSecurityManager(null)
        }

        // Clears the recorded dialogs so that privacyDialog only finds the one shown by the next
        // start.
        ShadowDialog.reset()
        startMain()
        dialog = privacyDialog()!!
        assertTrue("asked again after a reject", dialog.isShowing)
        // After a reject the player manager must still be the system one set above.
        assertFalse("no SDK before consent", PlayerFactory.getPlayManager() is Exo2PlayerManager)
        dialog.findViewById<View>(R.id.agree_tv).performClick()
        assertFalse(dialog.isShowing)
        assertTrue("agreeing runs initSdk", PlayerFactory.getPlayManager() is Exo2PlayerManager)
        ShadowDialog.reset()
        // A third start with no dialog shows that the agreement is kept beyond the activity that
        // asked.
        startMain()
        assertNull("agreeing is remembered", privacyDialog())
    }

    @Test
    fun learnShowsTheFeedAndItsTapsOpenTheirScreens() {
        TestApp.backend()
        TestApp.signOut()
        val main = startMain()
        val learn = main.page(LearnFragment::class.java)
        // Waits for the text of the last article, so the items above it have been bound by then
        // too.
        TestApp.waitFor("the learn feed") { TestApp.texts(learn).contains("文房四宝是什么") }
        val texts = TestApp.texts(learn)
        assertTrue(texts.toString(), texts.containsAll(listOf("临帖", "书法字典", "五体临字", "颜真卿《多宝塔碑》",
            "赵孟頫《胆巴碑》", "精选", "文房四宝是什么", "书法的五种字体")))
        // Absent texts check the feed's limits: four copybooks and three articles, with later ones
        // cut.
        assertFalse("only four copybooks", texts.contains("褚遂良《雁塔圣教序》"))
        assertFalse("only three articles", texts.contains("正确的执笔姿势"))
        // the two question banks show by their art alone: each is a solid shape of its own colour with its word written over it
        val banks = views(learn) { it is HomeQuestionItem }.map { it.findViewById<WordImageView>(R.id.img_iv) }
        assertEquals(listOf("高考题库", "中考题库"), banks.map { it.contentDescription })
        // color!! throws unless each background has a solid fill colour. Keeping only fully opaque
        // colours and requiring two distinct ones means both banks are opaque and their colours
        // differ.
        assertEquals(2, banks.map { (it.background as GradientDrawable).color!!.defaultColor }.filter { Color.alpha(it) == 255 }.distinct().size)

        // Each started(main) below takes the launch of the tap just before it.
        tap(text(learn, "文房四宝是什么"))
        started(main).let { assertEquals(WebViewActivity::class.java.name, it.component?.className); assertEquals("1", it.getStringExtra("knowledgeId")) }
        // Index 1 is the second bank in layout order, and it must pass grade "2".
        tap(views(learn) { it is HomeQuestionItem }[1])
        started(main).let { assertEquals(QuestionSummaryActivity::class.java.name, it.component?.className); assertEquals("2", it.getStringExtra("grade")) }
        // last() takes the final shown 查看更多 link, which must open the knowledge list.
        tap(views(learn) { it is TextView && it.text == "查看更多" }.last())
        assertEquals(KnowledgeActivity::class.java.name, started(main).component?.className)
        tap(text(learn, "颜真卿《多宝塔碑》"))
        assertEquals("a copybook needs sign-in", LoginActivity::class.java.name, started(main).component?.className)
        // search_tv is clicked directly because it holds its own listener.
        learn.findViewById<View>(R.id.search_tv).performClick()
        assertEquals(SearchActivity::class.java.name, started(main).component?.className)
        // the VIP and role prompts (shown to a signed-out user) lead through their screens' sign-in gates
        tap(views(learn) { it is HomeVipItem }.single())
        assertEquals(LoginActivity::class.java.name, started(main).component?.className)
        tap(views(learn) { it is HomeRoleItem }.single())
        assertEquals(LoginActivity::class.java.name, started(main).component?.className)
        tap(text(learn, "临帖"))
        // The screen is compared by its simple class name, and cate_id arrives as a string extra.
        started(main).let { assertEquals("ImitateListActivity", it.component?.className?.substringAfterLast('.')); assertEquals("1", it.getStringExtra("cate_id")) }
    }

    @Test
    fun findShowsBannerVideosAndTwoActivitiesThatOpen() {
        TestApp.backend()
        val main = startMain()
        main.tab(R.id.find)
        val find = main.page(FindFragment::class.java)
        TestApp.waitFor("the find feed") { TestApp.texts(find).contains("兰亭书法雅集") }
        val texts = TestApp.texts(find)
        assertTrue(texts.toString(), texts.containsAll(listOf("视频课程", "楷书基本笔画", "行书结构精讲", "线下活动", "全国青少年书法大赛")))
        // These activity titles must not appear on the find page, which shows only the first
        // activities.
        assertFalse(texts.contains("汉字的演变"))
        assertFalse(texts.contains("春节写福字"))
        tap(text(find, "兰亭书法雅集"))
        started(main).let { assertEquals(ActiveDetailActivity::class.java.name, it.component?.className); assertEquals("2", it.getStringExtra("id")) }
        tap(text(find, "查看更多"))
        assertEquals(ActiveActivity::class.java.name, started(main).component?.className)
        tap(text(find, "楷书基本笔画"))
        assertEquals("CourseDetailActivity", started(main).component?.className?.substringAfterLast('.'))
        // Signing out and back in without reopening the page shows that the course-list gate reads
        // the sign-in state when tapped.
        TestApp.signOut()
        tap(text(find, "视频课程"))
        assertEquals("the course list needs sign-in", LoginActivity::class.java.name, started(main).component?.className)
        TestApp.signIn()
        tap(text(find, "视频课程"))
        assertEquals("CourseListActivity", started(main).component?.className?.substringAfterLast('.'))
    }

    @Test
    fun mineShowsTheAccountAndEveryEntryOpensItsScreen() {
        TestApp.backend()
        TestApp.signIn()
        val main = startMain()
        main.tab(R.id.mine)
        val mine = main.page(MineFragment::class.java)
        TestApp.waitFor("the account") { TestApp.texts(mine).contains("书法学员") }
        // The balance label and amount appear as one text.
        assertTrue(TestApp.texts(mine).contains("银币120"))
        assertTrue(mine.findViewById<View>(R.id.pay_vip_iv).isShown)
        // For this account the pay-VIP button shows and the VIP block is hidden.
        assertFalse(mine.findViewById<View>(R.id.vip_rl).isShown)
        // Some entries share a target: user_info_ll and setting_rl both open settings, and help_rl
        // and privacy_rl both open the web view.
        val screens = listOf(
            R.id.pay_vip_iv to "MemberActivity", R.id.user_info_ll to "SettingActivity", R.id.setting_rl to "SettingActivity",
            R.id.sign_in_tv to "SignInActivity", R.id.sign_in_rl to "SignInActivity", R.id.collect_rl to "CollectActivity",
            R.id.history_rl to "HistoryActivity", R.id.balance_rl to "BalanceActivity", R.id.feedback_rl to "FeedbackActivity",
            R.id.invite_rl to "InviteActivity", R.id.help_rl to "WebViewActivity", R.id.order_rl to "MyOrderActivity",
            R.id.change_plan_tv to "ChangeRoleActivity", R.id.activity_rl to "MyActiveActivity", R.id.privacy_rl to "WebViewActivity")
        for ((id, screen) in screens) {
            mine.findViewById<View>(id).performClick()
            // The resource entry name is the failure message, so a mismatch names the entry that
            // launched the wrong screen.
            assertEquals(main.resources.getResourceEntryName(id), screen, started(main).component?.className?.substringAfterLast('.'))
        }
    }

    @Test
    fun mineEntriesAskASignedOutUserToSignInExceptThePrivacyPage() {
        TestApp.backend()
        TestApp.signOut()
        val main = startMain()
        main.tab(R.id.mine)
        val mine = main.page(MineFragment::class.java)
        TestApp.waitFor("the signed-out header") { TestApp.texts(mine).containsAll(listOf("立即登录", "首次登录领银币")) }
        // The same entries as the signed-in test, without privacy_rl, which is checked on its own
        // below.
        for (id in listOf(R.id.pay_vip_iv, R.id.user_info_ll, R.id.setting_rl, R.id.sign_in_tv, R.id.sign_in_rl, R.id.collect_rl,
                R.id.history_rl, R.id.balance_rl, R.id.feedback_rl, R.id.invite_rl, R.id.help_rl, R.id.order_rl,
                R.id.change_plan_tv, R.id.activity_rl)) {
            mine.findViewById<View>(id).performClick()
            assertEquals(main.resources.getResourceEntryName(id), LoginActivity::class.java.name, started(main).component?.className)
        }
        // Privacy is the one entry that opens without sign-in, and it passes its page in the url
        // extra.
        mine.findViewById<View>(R.id.privacy_rl).performClick()
        started(main).let {
            assertEquals(WebViewActivity::class.java.name, it.component?.className)
            assertEquals("http://api.sample-host.example/api/post/3", it.getStringExtra("url"))
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h400dp")
    fun activitiesLoadMoreAndFilterBySortAndProvince() {
        TestApp.backend()
        val a = Robolectric.buildActivity(ActiveActivity::class.java).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        // The first page gives the adapter three items.
        TestApp.waitFor("the first page") { list.adapter!!.itemCount == 3 }
        assertEquals(listOf("全国青少年书法大赛", "兰亭书法雅集"), titles(a).take(2))
        // Scrolling far past the end moves the list to its bottom, which brings the count to four.
        list.scrollBy(0, 100000)
        TestApp.waitFor("the next page") { list.adapter!!.itemCount == 4 }
        // A second scroll brings the newly added rows into view so titles can read the last one.
        list.scrollBy(0, 100000)
        TestApp.idle()
        assertEquals("书法名家讲座", titles(a).last())

        a.findViewById<View>(R.id.number_fl).performClick()
        TestApp.waitFor("sorted by number") { list.adapter!!.itemCount == 3 }
        // Scrolls back to the top so titles sees the first rows of the re-sorted list.
        list.scrollToPosition(0)
        TestApp.idle()
        assertTrue(a.findViewById<View>(R.id.number_tv).isSelected)
        // TestApp.look compares how the two sort labels render, so the selected one must look
        // different from composite.
        assertNotEquals(TestApp.look(a.findViewById(R.id.number_tv)), TestApp.look(a.findViewById(R.id.composite_tv)))
        assertEquals(listOf("春节写福字", "全国青少年书法大赛"), titles(a).take(2))

        a.findViewById<View>(R.id.province_fl).performClick()
        // The province choices appear in a popup window rather than in the activity's views, so
        // they are polled through popupText.
        TestApp.waitFor("the provinces") { popupText("浙江") != null }
        tap(popupText("浙江")!!)
        // Filtering by that province must leave exactly one title.
        TestApp.waitFor("浙江's activities") { titles(a) == listOf("兰亭书法雅集") }
        assertEquals("浙江", a.findViewById<TextView>(R.id.province_tv).text.toString())
    }

    private fun popupText(t: String): View? {
        // Uses the application shadow's latest popup window. It returns null when none exists or
        // it is no longer showing, so waitFor can poll until the popup appears.
        val popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow ?: return null
        if (!popup.isShowing) return null
        return views(popup.contentView) { it is TextView && it.text.toString() == t }.firstOrNull()
    }

    /**
     * Opens the detail through its static launcher from a fresh host, so the id travels in the
     * intent the app builds.
     */
    private fun openDetail(id: String): Activity {
        val host = host()
        ActiveDetailActivity.toActivity(host, id)
        return TestApp.next(host, ActiveDetailActivity::class.java)
    }

    private fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)

    private fun Activity.submitSays(msg: String) {
        // Toasts are reset first so that an earlier toast with the same text cannot satisfy the
        // wait. On timeout the error is rethrown with the latest toast text so the failure shows
        // what was said instead.
        ShadowToast.reset()
        findViewById<View>(R.id.submit_register_tv).performClick()
        try {
            TestApp.waitFor("\"$msg\"") { ShadowToast.getTextOfLatestToast() == msg }
        } catch (e: AssertionError) {
            throw AssertionError("$msg; got ${ShadowToast.getTextOfLatestToast()}")
        }
    }

    @Test
    fun registeringForAnActivityWithTheSmsCodeMarksItRegistered() {
        TestApp.backend()
        TestApp.signIn()
        val a = openDetail("2")
        TestApp.waitFor("the activity") { a.findViewById<TextView>(R.id.title_tv).text.toString() == "兰亭书法雅集" }
        assertEquals("立即报名", a.findViewById<TextView>(R.id.register_tv).text.toString())
        // Tapping register opens the form card, which must then be shown.
        a.findViewById<View>(R.id.register_fl).performClick()
        assertTrue(a.findViewById<View>(R.id.cardView).isShown)
        a.type(R.id.name_et, "李雷")
        a.type(R.id.phone_et, "13800000001")
        a.findViewById<View>(R.id.get_code_tv).performClick()
        // The button's countdown text shows that the code request went through.
        TestApp.waitFor("the countdown") { a.findViewById<TextView>(R.id.get_code_tv).text.endsWith("秒后重新获取") }
        val code = StubServer.lastSmsCode("13800000001")!!
        // The wrong code always differs from the real one: 1111 if the real code is 0000,
        // otherwise 0000.
        a.type(R.id.code_et, if (code == "0000") "1111" else "0000")
        a.submitSays("验证码错误或已过期")
        a.type(R.id.code_et, code)
        a.submitSays("报名成功")
        assertEquals("已报名", a.findViewById<TextView>(R.id.register_tv).text.toString())
        // After success the register button is disabled and the form card is hidden.
        assertFalse(a.findViewById<View>(R.id.register_fl).isEnabled)
        assertFalse(a.findViewById<View>(R.id.cardView).isShown)

        // A fresh detail screen for the same id must load the registered state.
        val again = openDetail("2")
        TestApp.waitFor("the kept registration") { again.findViewById<TextView>(R.id.register_tv).text.toString() == "已报名" }
    }

    @Test
    fun registrationChecksNamePhoneAndCodeBeforeAsking() {
        TestApp.backend()
        TestApp.signIn()
        val a = openDetail("1")
        TestApp.waitFor("the activity") { a.findViewById<TextView>(R.id.register_tv).text.toString() == "立即报名" }
        a.findViewById<View>(R.id.register_fl).performClick()
        a.submitSays("请输入正确的姓名")
        // One character is still refused as a name.
        a.type(R.id.name_et, "王")
        a.submitSays("请输入正确的姓名")
        a.type(R.id.name_et, "王五")
        // Ten digits are refused as a phone number.
        a.type(R.id.phone_et, "1380000000")
        a.submitSays("请输入正确的手机号")
        ShadowToast.reset()
        // get_code checks the phone too, and the backend records no code for the refused number.
        a.findViewById<View>(R.id.get_code_tv).performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertNull("no code was sent", StubServer.lastSmsCode("1380000000"))
        a.type(R.id.phone_et, "13800000001")
        // A three-digit code is refused before any request, so the state stays unregistered.
        a.type(R.id.code_et, "123")
        a.submitSays("请输入正确的验证码")
        assertEquals("立即报名", a.findViewById<TextView>(R.id.register_tv).text.toString())

        // With an empty id the form still opens, and submitting reports that the activity does not
        // exist.
        val none = openDetail("")
        none.findViewById<View>(R.id.register_fl).performClick()
        none.submitSays("活动不存在")
    }

    @Test
    fun myActivitiesListTheRegisteredOnesOrLeadToTheList() {
        TestApp.backend()
        // This account has one registration, so its list has exactly one title.
        TestApp.signIn("13800000002", "123456")
        var host = host()
        MyActiveActivity.toActivity(host)
        var a = TestApp.next(host, MyActiveActivity::class.java)
        TestApp.waitFor("my activities") { titles(a) == listOf("全国青少年书法大赛") }
        tap(text(a.window.decorView, "全国青少年书法大赛"))
        val detail = TestApp.next(a, ActiveDetailActivity::class.java)
        TestApp.waitFor("its state") { detail.findViewById<TextView>(R.id.register_tv).text.toString() == "已报名" }

        // With the default account the list comes back empty and its empty view offers the way to
        // the activity list.
        TestApp.signIn()
        host = host()
        MyActiveActivity.toActivity(host)
        a = TestApp.next(host, MyActiveActivity::class.java)
        TestApp.waitFor("the empty view") { a.findViewById<View>(R.id.empty_rl).isShown }
        a.findViewById<View>(R.id.to_register_active_tv).performClick()
        assertEquals(ActiveActivity::class.java.name, started(a).component?.className)
    }

    @Test
    fun collectionsShowCopybooksAndArticlesThatOpen() {
        TestApp.backend()
        TestApp.signIn()
        // Collects an item through the repository before the screen opens, and blockingFirst waits
        // for the response so the collection exists when the list loads.
        CollectRepository(host()).collect("3", "2").blockingFirst()
        val host = host()
        CollectActivity.toActivity(host)
        val a = TestApp.next(host, CollectActivity::class.java)
        TestApp.waitFor("the collections") { TestApp.texts(a).containsAll(listOf("欧阳询《九成宫》", "文房四宝是什么")) }
        tap(text(a.window.decorView, "文房四宝是什么"))
        started(a).let {
            assertEquals(WebViewActivity::class.java.name, it.component?.className)
            assertEquals("1", it.getStringExtra("knowledgeId"))
            // Opening from the collection passes collected as 1.
            assertEquals(1, it.getIntExtra("collected", 0))
        }
        tap(text(a.window.decorView, "欧阳询《九成宫》"))
        started(a).let { assertEquals("ImitateActivity", it.component?.className?.substringAfterLast('.')) }
    }

    @Test
    fun historyShowsCoursesCopybooksAndArticlesInThreeTabs() {
        TestApp.backend()
        TestApp.signIn()
        val host = host()
        HistoryActivity.toActivity(host)
        val a = TestApp.next(host, HistoryActivity::class.java)
        TestApp.waitFor("the history") { TestApp.texts(a).containsAll(listOf("楷书基本笔画", "颜真卿《多宝塔碑》", "如何选择第一支毛笔")) }
        // The three tab labels appear alongside the items.
        assertTrue(TestApp.texts(a).containsAll(listOf("视频课程", "临帖教学", "精选")))
        tap(text(a.window.decorView, "如何选择第一支毛笔"))
        started(a).let { assertEquals(WebViewActivity::class.java.name, it.component?.className); assertEquals("2", it.getStringExtra("knowledgeId")) }
        tap(text(a.window.decorView, "楷书基本笔画"))
        // A course row opens the course detail, compared by simple class name.
        assertEquals("CourseDetailActivity", started(a).component?.className?.substringAfterLast('.'))
    }
}
