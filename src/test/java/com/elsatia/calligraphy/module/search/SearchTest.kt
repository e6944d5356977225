/*
 * Drives SearchActivity under Robolectric against the stub backend, opening it from a bare host
 * activity and then following the started intent with TestApp.next. A recursive view walk collects
 * only shown views that match a predicate, so helpers such as history and action read just what
 * the visible page offers, in layout order. One test taps a hot-word tag and checks the counted
 * section headers, the highlighted keyword and the sign-in redirect of a copybook. The other
 * covers sending searches, an empty result, history order and duplicates, the collapsed and full
 * history lists, deleting one entry and clearing it all across a reopened activity.
 */
package com.elsatia.calligraphy.module.search

import android.app.Activity
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.TestApp
import com.elsatia.calligraphy.module.login.activity.LoginActivity
import com.elsatia.calligraphy.module.search.activity.SearchActivity
import com.elsatia.calligraphy.module.search.adapter.item.ImitateItem
import com.elsatia.calligraphy.widget.tagview.TagView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Searching knowledge and copybooks through SearchActivity, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * Starts SearchActivity through its static entry on a plain host activity and returns the
     * activity that TestApp.next builds from the started intent.
     */
    private fun open(): Activity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SearchActivity.toSearch(host)
        return TestApp.next(host, SearchActivity::class.java)
    }

    /**
     * Walks depth first, parent before children, so the result follows layout order; a view counts
     * only while isShown is true, which also drops the children of hidden parents, so pages hidden
     * by visibility never reach history() or action().
     */
    private fun views(v: View, match: (View) -> Boolean): List<View> =
        (if (match(v) && v.isShown) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it), match) } else emptyList())

    private fun Activity.withId(id: Int) = views(window.decorView) { it.id == id }

    /**
     * History entries are the visible search_key_tv texts, top to bottom.
     */
    private fun Activity.history() = withId(R.id.search_key_tv).map { (it as TextView).text.toString() }

    /**
     * action_tv is the link under the history list, and its text tells which state the list is in.
     */
    private fun Activity.action() = withId(R.id.action_tv).map { (it as TextView).text.toString() }

    private fun Activity.search(keyword: String) {
        val et = findViewById<EditText>(R.id.search_et)
        et.setText(keyword)
        // Sends the IME search action, because setting text alone does not search; idle then lets
        // the request and posted updates run.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestApp.idle()
    }

    @Test
    fun aTagSearchesKnowledgeAndCopybooksAndACopybookNeedsSignIn() {
        TestApp.backend()
        // Signed out, so that tapping a copybook result has to route to LoginActivity.
        TestApp.signOut()
        val a = open()
        // The stub backend's hot words load asynchronously as four TagViews.
        TestApp.waitFor("the hot words") { views(a.window.decorView) { it is TagView }.size == 4 }
        views(a.window.decorView) { it is TagView && it.text == "颜体" }.single().performClick()
        TestApp.waitFor("the results") { TestApp.texts(a).contains("字帖（1）") }
        // Tapping a tag copies its word into the search field before searching.
        assertEquals("颜体", a.findViewById<EditText>(R.id.search_et).text.toString())
        assertTrue(TestApp.texts(a).containsAll(listOf("知识点（1）", "颜体与柳体的区别", "颜真卿《多宝塔碑》")))
        val title = views(a.window.decorView) { it is TextView && it.text.toString() == "颜体与柳体的区别" }.single() as TextView
        // The title must carry at least one ForegroundColorSpan, which is how the matched keyword
        // is highlighted.
        assertTrue("keyword highlighted", (title.text as Spanned).getSpans(0, title.length(), ForegroundColorSpan::class.java).isNotEmpty())

        views(a.window.decorView) { it is ImitateItem }.single().performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }

    @Test
    fun historyKeepsNewestFirstWithoutDuplicatesAndEmptyTextGoesBack() {
        TestApp.backend()
        var a = open()
        // Searching with an empty field must neither search nor record anything in history.
        a.findViewById<EditText>(R.id.search_et).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestApp.idle()
        assertEquals(emptyList<String>(), a.history())

        a.findViewById<EditText>(R.id.search_et).setText("兰亭")
        // Once text is typed the tag container disappears, yet no copybook header shows until a
        // search is actually sent.
        TestApp.waitFor("the result page") { a.withId(R.id.tag_container_layout).isEmpty() }
        assertTrue("typing alone does not search", !TestApp.texts(a).any { it.startsWith("字帖（") })
        // The same keyword is searched twice to check that history keeps a single entry for it.
        for ((k, copybook) in listOf("兰亭" to "王羲之《兰亭序》", "颜体" to "颜真卿《多宝塔碑》", "兰亭" to "王羲之《兰亭序》", "隶书" to "《曹全碑》")) {
            a.search(k)
            TestApp.waitFor("$k's results") { TestApp.texts(a).contains(copybook) }
        }
        ShadowToast.reset()
        a.search("zzz")
        // The keyword matches nothing, so only a toast appears, but the keyword still enters the
        // history.
        TestApp.waitFor("the empty result") { ShadowToast.getTextOfLatestToast() == "没找到相关内容" }

        a.findViewById<EditText>(R.id.search_et).setText("")
        // Clearing the field brings the history page back.
        TestApp.waitFor("the history page") { a.history().isNotEmpty() }
        // The collapsed list shows only the two newest keywords, plus a link to show all of them.
        assertEquals(listOf("zzz", "隶书"), a.history())
        assertEquals(listOf("全部搜索记录"), a.action())
        a.withId(R.id.action_tv).single().performClick()
        TestApp.waitFor("all of it") { a.history().size == 4 }
        // Newest first with each keyword once, and a repeated keyword keeps its first place: 兰亭
        // was searched first and third but still sits last, after 颜体.
        assertEquals(listOf("zzz", "隶书", "颜体", "兰亭"), a.history())
        // Index 1 is the delete icon of the second visible row, 隶书.
        a.withId(R.id.clear_history_iv)[1].performClick()
        TestApp.waitFor("隶书 deleted") { a.history() == listOf("zzz", "颜体", "兰亭") }

        a.finish()
        // A fresh activity shows the history was stored, deletion included, and it reopens in the
        // collapsed two-entry form.
        a = open()
        TestApp.waitFor("the kept history") { a.history().size == 2 }
        a.withId(R.id.action_tv).single().performClick()
        // With the full list shown, the same link switches to clearing all history.
        TestApp.waitFor("all of it") { a.action() == listOf("清除搜索记录") }
        assertEquals(listOf("zzz", "颜体", "兰亭"), a.history())
        a.withId(R.id.action_tv).single().performClick()
        // After clearing there are neither entries nor a link.
        TestApp.waitFor("a cleared history") { a.history().isEmpty() && a.action().isEmpty() }
    }
}
