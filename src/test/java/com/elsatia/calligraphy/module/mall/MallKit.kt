package com.elsatia.calligraphy.module.mall

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsatia.calligraphy.TestApp
import com.elsatia.calligraphy.module.mall.model.repository.MallRepository
import org.junit.Assert.assertNotEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What the mall tests share: finding what a user sees and taps, and the app's own repository to ask the backend. */
object MallKit {

    /**
     * Built on first use, with the application current at that moment; later uses reuse it.
     */
    val repo by lazy { MallRepository(RuntimeEnvironment.getApplication()) }

    /** The shown TextView below [root] whose text is [text], or null. */
    fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { find(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /**
     * When nothing matches, it fails and lists every shown text under [root].
     */
    fun tap(root: View, text: String) = (find(root, text) ?: throw AssertionError("no \"$text\" in ${TestApp.texts(root)}")).performClick()

    /** The list row (a RecyclerView's child) that shows [text]. */
    fun row(root: View, text: String): View {
        var v: View = find(root, text) ?: throw AssertionError("no row \"$text\" in ${TestApp.texts(root)}")
        // Climbs to the RecyclerView's direct child. It fails if no RecyclerView encloses the
        // text.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    fun shows(root: View, text: String) = find(root, text) != null

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * Throws if no dialog has been shown yet.
     */
    fun dialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * The shown dialog (not a loading one) that shows [text]. Robolectric gives dialog windows a frame of a row or two
     * and does not lay their lists out again: lay each out at full screen size first.
     */
    fun dialogWith(text: String): View {
        fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        TestApp.waitFor("a dialog with \"$text\"") {
            // Lays the dialogs out on every poll, since their content can arrive after they open.
            dialogs().forEach { layOut(it) }
            dialogs().any { shows(it, text) }
        }
        // Of the matching dialogs, the last one shown.
        return dialogs().last { shows(it, text) }
    }

    fun layOut(v: View) {
        v.findViewById<RecyclerView>(com.elsatia.calligraphy.R.id.recyclerView)?.requestLayout()
        val size = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        // Keeps the width and measures exactly 1000 px high.
        v.measure(size(v.width), size(1000))
        v.layout(v.left, v.top, v.left + v.width, v.top + 1000)
    }

    /** Taps [opener], waits for its popup to list [last], sees the [current] row drawn unlike [other], and picks [other]. */
    fun pickInPopup(opener: View, last: String, current: String, other: String) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        opener.performClick()
        TestApp.waitFor("the popup") { app.latestPopupWindow?.isShowing == true }
        val pop = app.latestPopupWindow.contentView
        waitText(pop, last)
        val title = { text: String -> row(pop, text).findViewById<TextView>(com.elsatia.calligraphy.R.id.title_tv) }
        // The current choice must be drawn unlike the other one.
        assertNotEquals(TestApp.look(title(current)), TestApp.look(title(other)))
        row(pop, other).performClick()
    }

    fun waitText(what: View, text: String) = TestApp.waitFor("\"$text\" in ${TestApp.texts(what)}") { shows(what, text) }

    fun waitText(what: Activity, text: String) = waitText(what.window.decorView, text)

    /** Waits until [actual] gives [expected], telling what it gave last if it never does. */
    fun <T> waitEq(expected: T, actual: () -> T) {
        try {
            TestApp.waitFor("$expected") { actual() == expected }
        } catch (e: AssertionError) {
            // Calls [actual] once more, so the message shows its latest value.
            throw AssertionError("expected $expected, still ${actual()}")
        }
    }

    /** Title of the first product in a product grid. */
    fun firstTitle(rv: RecyclerView): String? = firstTitles(rv, 1).firstOrNull()

    /**
     * Positions not laid out give null, so the list always has [n] entries.
     */
    fun firstTitles(rv: RecyclerView, n: Int): List<String?> = (0 until n).map {
        rv.layoutManager?.findViewByPosition(it)?.findViewById<TextView>(com.elsatia.calligraphy.R.id.title_tv)?.text?.toString()
    }
}
