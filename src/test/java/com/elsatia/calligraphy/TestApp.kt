package com.elsatia.calligraphy

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elsatia.calligraphy.module.login.model.api.ILoginService
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.webview.util.AppNavigator
import com.elsatia.calligraphy.net.RetrofitManager
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stub.backend.StubServer

/** What the app's tests share: the stub backend on the app's base URL, the main looper, sign-in and screen text. */
object TestApp {

    /** The stub backend at http://127.0.0.1:8089/ (the app's base_url), with its store reloaded from the seed. */
    fun backend(): StubServer = StubServer.start(8089).also { it.reset() }

    /**
     * Runs only tasks already due; the looper's clock does not move.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds: answers of the backend arrive from RxJava's io threads. */
    fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        // The deadline is on the wall clock, because answers come from other threads rather than
        // from the paused looper.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            // Checked before the timeout, so a condition met on the last pass still succeeds.
            if (done()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // Gives the io threads time to post their answers to the main looper.
            Thread.sleep(20)
        }
    }

    /** Signs in through the app's own login service, as PswLoginFragment does, and keeps the token. */
    fun signIn(phone: String = "13800000001", password: String = "123456") {
        // blockingFirst waits on the test thread and throws if the call fails. The token saved is
        // whatever the answer carries.
        val res = RetrofitManager.getRetrofit().create(ILoginService::class.java)
            .loginByPsw(mapOf("phone" to phone, "password" to password)).blockingFirst()
        UserInfo.saveToken(res.data.token)
    }

    fun signOut() = UserInfo.saveToken("")

    /** Every text on screen below [view], in order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Starting at the decor view covers the whole window, not only the content view.
     */
    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** What [view] draws for its state: its text colour, or the item of its background's selector (a chosen item draws unlike the rest). */
    fun look(view: View): Int? =
        if (view is TextView) view.currentTextColor else (view.background as? StateListDrawable)?.findStateDrawableIndex(view.drawableState)

    /** The activity [from] started last, created, started and resumed. */
    /** Opens [url] as an ad or a web page's link does. */
    fun <T : Activity> open(url: String, type: Class<T>): T {
        // A bare Activity acts as the sender, so only AppNavigator decides what gets started.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppNavigator.startActivityFromUrl(host, url)
        return next(host, type)
    }

    /** Clicks the clickable item around the shown text [text]. */
    fun tap(a: Activity, text: String) {
        // findViewsWithText matches text containing the given text, ignoring case. The first shown
        // match wins, and no shown match throws NoSuchElementException.
        val found = ArrayList<View>().also { a.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        var item = found.first { it.isShown }
        // Climbs to the nearest ancestor with a click listener. If there is none, the cast throws
        // once the walk leaves the view tree.
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
    }

    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // nextStartedActivity removes the intent from the shadow's queue, so each started activity
        // can be taken only once.
        val intent: Intent = shadowOf(from).nextStartedActivity
            ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        // Matched by component class name. An intent without a component fails here.
        assertTrue("started ${intent.component?.className}", intent.component?.className == type.name)
        // The target is built with the same intent, so its extras reach it.
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
