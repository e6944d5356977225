/*
 * Checks that RxUtil.applyUIDefaults ties a stream to the view's loading indicator and records its
 * subscription in the given CompositeDisposable. Results arrive on another thread, so after
 * subscribing the test polls with TestApp.waitFor before asserting the full order of events.
 */
package com.elsatia.calligraphy.util

import com.elsatia.calligraphy.TestApp
import com.elsatia.calligraphy.base.IBaseView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RxUtilTest {

    @Test
    fun uiDefaultsShowLoadingOnSubscribeAndHideItOnSuccessOrError() {
        val events = mutableListOf<String>()
        val view = object : IBaseView {
            override fun showLoading() { events += "show" }
            override fun hideLoading() { events += "hide" }
        }
        val disposables = CompositeDisposable()

        Observable.just(1).compose(RxUtil.applyUIDefaults<Int>(view, disposables))
            .subscribe({ events += "next $it" }, { events += "error" })
        assertEquals(listOf("show"), events)        // shown at once, the answer comes later on the main thread
        // Waiting for the disposable first shows that subscribing has finished before the result
        // is awaited.
        TestApp.waitFor("the subscription kept (it is made on the io thread)") { disposables.size() == 1 }
        TestApp.waitFor("the answer") { events.size == 3 }
        assertEquals(listOf("show", "next 1", "hide"), events)

        events.clear()
        Observable.error<Int>(RuntimeException()).compose(RxUtil.applyUIDefaults<Int>(view, disposables))
            .subscribe({ events += "next $it" }, { events += "error" })
        TestApp.waitFor("the error") { events.size == 3 }
        // On failure the order differs from success: hideLoading comes before the error callback,
        // while on success it follows onNext.
        assertEquals(listOf("show", "hide", "error"), events)
    }
}
