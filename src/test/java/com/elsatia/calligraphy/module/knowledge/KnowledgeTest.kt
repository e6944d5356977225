/*
 * Drives KnowledgeActivity against the stub backend as a signed-in user. The adapter must reach 4
 * items, grow to 6 after one scroll to the end, and stay at 6 after a second scroll. A tap on the
 * last title must then start WebViewActivity with that article's id and its collected flag as
 * extras.
 */
package com.elsatia.calligraphy.module.knowledge

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.TestApp
import com.elsatia.calligraphy.module.knowledge.activity.KnowledgeActivity
import com.elsatia.calligraphy.module.webview.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Browsing knowledge articles page by page against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class KnowledgeTest {

    /**
     * Collects matching views depth first: the root comes before its children, and children follow
     * child order. isShown is false under any hidden ancestor, so a hidden subtree adds nothing.
     */
    private fun views(v: View, match: (View) -> Boolean): List<View> =
        (if (match(v) && v.isShown) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it), match) } else emptyList())

    /**
     * Only rows the RecyclerView has currently laid out are children, so this lists the visible
     * titles in on-screen order, not the whole adapter.
     */
    private fun titles(a: Activity) =
        views(a.findViewById(R.id.recyclerView)) { it.id == R.id.title_tv }.map { (it as TextView).text.toString() }

    @Test
    fun articlesLoadPageByPageAndOpenInTheReader() {
        TestApp.backend()
        TestApp.signIn()
        // the Learn tab's "more" starts it with a plain Intent
        val a = Robolectric.buildActivity(KnowledgeActivity::class.java, Intent()).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        TestApp.waitFor("the first page") { list.adapter!!.itemCount == 4 }
        assertEquals(listOf("文房四宝是什么", "如何选择第一支毛笔"), titles(a).take(2))
        // 100000 px is far past any list height, so the list lands at its end, where the next page
        // is asked for.
        list.scrollBy(0, 100000)
        TestApp.waitFor("the second page") { list.adapter!!.itemCount == 6 }
        // A second scroll after idling must not raise the count past 6, which shows the backend
        // has no third page.
        TestApp.idle()
        list.scrollBy(0, 100000)
        TestApp.idle()
        assertEquals("no third page", 6, list.adapter!!.itemCount)
        assertEquals("临帖的三个阶段", titles(a).last())

        // The title TextView itself has no click listener. Walking up the parents finds the first
        // ancestor that does, which is the row the adapter made clickable.
        var item: View? = views(a.window.decorView) { it is TextView && it.text == "临帖的三个阶段" }.first()
        while (!item!!.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        // nextStartedActivity removes the recorded intent, so this reads the reader's launch
        // exactly once.
        val web = shadowOf(a).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("6", web.getStringExtra("knowledgeId"))
        // The default of -1 makes an absent extra fail, instead of passing as 0.
        assertEquals(0, web.getIntExtra("collected", -1))
    }
}
