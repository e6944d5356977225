package com.elsatia.calligraphy

import android.os.Looper
import com.elsatia.calligraphy.module.home.activity.MainActivity
import com.elsatia.calligraphy.module.splash.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as the launcher does: SplashActivity under Robolectric against the stub backend, then prints what the
 * main screen holds. README: `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        // Started first so the splash screen's requests reach the stub backend.
        TestApp.backend()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The main looper's clock moves 500 ms ahead, so tasks the splash posts with delays up to
        // that length run before its started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val main = TestApp.next(splash, MainActivity::class.java)
        // More than ten texts is the bar for the tab's data having loaded. waitFor fails after its
        // default ten seconds.
        TestApp.waitFor("the learn tab's data") { TestApp.texts(main).size > 10 }
        println("== ${main.javaClass.simpleName} shows:")
        TestApp.texts(main).forEach { println("  $it") }
    }
}
