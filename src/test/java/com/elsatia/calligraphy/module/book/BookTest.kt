/*
 * Drives the book screens through deep links against the test backend. BookSummaryActivity shows a
 * summary and a chapter list, and BookRecordActivity shows the chapter and section index. signIn
 * resets the backend, signs in by phone and stores the fetched profile in UserInfo before any
 * screen opens, so membership is already known when a screen loads. Free entries open
 * WebViewActivity with title and url extras. Other entries open it only for a member; anyone else
 * gets a dialog and no activity starts.
 */
package com.elsatia.calligraphy.module.book

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.TestApp
import com.elsatia.calligraphy.module.book.activity.BookRecordActivity
import com.elsatia.calligraphy.module.book.activity.BookSummaryActivity
import com.elsatia.calligraphy.module.home.model.api.IHomeService
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.webview.activity.WebViewActivity
import com.elsatia.calligraphy.net.RetrofitManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Reading a book's summary and chapters and browsing its chapter/section index, VIP gate included. */
@RunWith(RobolectricTestRunner::class)
class BookTest {

    /**
     * The order matters. The backend is reset first, then the user signs in, then the profile is
     * fetched synchronously with blockingFirst, so UserInfo is filled before the test opens an
     * activity.
     */
    private fun signIn(phone: String) {
        TestApp.backend()
        TestApp.signIn(phone)
        UserInfo.setUserBean(RetrofitManager.getRetrofit().create(IHomeService::class.java).getUserInfo().blockingFirst().data)
    }

    /**
     * nextStartedActivity removes the intent it returns from the shadow's queue. A null result
     * means nothing new was started, which the dialog checks rely on.
     */
    private fun opened(a: Activity): Intent? = shadowOf(a).nextStartedActivity

    @Test
    fun readsTheSummaryAndOpensFreeChapters() {
        signIn("13800000001")                                             // not VIP
        val a = TestApp.open("protocol://app?view=BookView&bookId=1&isLogin=false", BookSummaryActivity::class.java)
        TestApp.waitFor("the book") { TestApp.texts(a).contains("中国书法史话") }
        val texts = TestApp.texts(a)
        assertTrue(texts.containsAll(listOf("书法APP", "编辑部", "从甲骨文到当代书法的简明历史。", "981阅读")))
        TestApp.waitFor("the chapters") { TestApp.texts(a).any { it.trim() == "1.2 金文" } }
        // dropWhile discards the summary texts before the first chapter heading. trim removes
        // padding around the labels. The tag after the heading and after 1.1 marks them as trial
        // entries, and 1.2 lacks it; the tap further down relies on this.
        assertEquals(listOf("第一章 先秦书法", "试读", "1.1 甲骨文", "试读", "1.2 金文"),
            TestApp.texts(a).dropWhile { it != "第一章 先秦书法" }.map { it.trim() })
        // Only rows the RecyclerView has laid out show up in texts. The test scrolls to the bottom
        // to bind the last chapters, then scrolls back so the taps below find the first rows.
        a.findViewById<RecyclerView>(R.id.recyclerView).scrollBy(0, 10000)
        TestApp.waitFor("the last chapters") { TestApp.texts(a).takeLast(2).map { it.trim() } == listOf("第二章 秦汉书法", "2.1 小篆") }
        a.findViewById<RecyclerView>(R.id.recyclerView).scrollBy(0, -10000)
        TestApp.idle()

        TestApp.tap(a, "第一章 先秦书法")
        val web = opened(a)!!
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("第一章 先秦书法", web.getStringExtra("initTitle"))
        assertTrue(web.getStringExtra("url")!!.isNotEmpty())

        TestApp.tap(a, "1.2 金文")                                                 // not free: the member dialog
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        // Tapping a locked chapter must start nothing, so the queue is empty.
        assertNull(opened(a))
    }

    @Test
    fun chaptersThatAreNotFreeOpenOnlyForMembers() {
        signIn("13800000002")                                             // VIP
        val a = TestApp.open("protocol://app?view=BookView&bookId=1&isLogin=false", BookSummaryActivity::class.java)
        TestApp.waitFor("the chapters") { TestApp.texts(a).any { it.trim() == "1.2 金文" } }
        TestApp.tap(a, "1.2 金文")
        val web = opened(a)!!
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        // The isBook extra marks chapters opened from the book screens; the index test checks it
        // too.
        assertTrue(web.getBooleanExtra("isBook", false))
        assertNull(ShadowDialog.getLatestDialog())

        // Switching to the non-member within the same test shows that the index screen applies the
        // same gate as the summary.
        signIn("13800000001")
        val r = TestApp.open("protocol://app?view=BookRecordView&bookId=1", BookRecordActivity::class.java)
        TestApp.waitFor("the sections") { TestApp.texts(r).contains("1.2 金文") }
        TestApp.tap(r, "1.2 金文")
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertNull(opened(r))
    }

    @Test
    fun browsesTheChapterAndSectionIndex() {
        signIn("13800000001")
        val a = TestApp.open("protocol://app?view=BookRecordView&bookId=1", BookRecordActivity::class.java)
        TestApp.waitFor("the index") { TestApp.texts(a).contains("2.1 小篆") }
        // In the index, each section is followed by an editor line, while chapter headings have
        // none. The flat text list therefore alternates accordingly.
        assertEquals(listOf("第一章 先秦书法", "1.1 甲骨文", "编辑部", "1.2 金文", "编辑部", "第二章 秦汉书法", "2.1 小篆", "编辑部"),
            TestApp.texts(a).dropWhile { it != "第一章 先秦书法" })
        TestApp.tap(a, "1.1 甲骨文")
        val web = opened(a)!!
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertTrue(web.getBooleanExtra("isBook", false))
        assertTrue(web.getStringExtra("url")!!.isNotEmpty())
    }
}
