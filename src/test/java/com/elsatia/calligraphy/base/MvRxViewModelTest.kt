/*
 * Checks that MvRxViewModel.execute moves an Async field through Loading to Success or Fail, using
 * both the lambda reducer and the StateReducer form. RequestViewModel subscribes in init and
 * appends every emitted request value to seen. So seen holds the initial Uninitialized, then
 * Loading, then the final value, and the test waits for three entries before asserting.
 */
package com.elsatia.calligraphy.base

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.TestApp
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

data class RequestState(val request: Async<String> = Uninitialized) : MvRxState

class RequestViewModel : MvRxViewModel<RequestState>(RequestState()) {
    val seen = mutableListOf<Async<String>>()

    init {
        // The expected first entry, Uninitialized, means subscribe delivers the current state
        // before any execute runs.
        subscribe { seen += it.request }
    }

    // the two forms the app's view models call
    fun load(source: Observable<String>) = execute(source) { copy(request = it) }
    /**
     * Same update as load, but through an explicit StateReducer that receives both the state and
     * the Async value.
     */
    fun loadWithState(source: Observable<String>) =
        execute(source, StateReducer<RequestState, String> { state, async -> state.copy(request = async) })
}

@RunWith(RobolectricTestRunner::class)
class MvRxViewModelTest {

    @Test
    fun executeSetsLoadingThenSuccessOrFail() {
        val ok = RequestViewModel()
        ok.load(Observable.just("data"))
        TestApp.waitFor("success") { ok.seen.size == 3 }
        assertEquals(listOf(Uninitialized, Loading<String>(), Success("data")), ok.seen)

        val failing = RequestViewModel()
        val error = IllegalStateException("no network")
        failing.loadWithState(Observable.error(error))
        TestApp.waitFor("fail") { failing.seen.size == 3 }
        assertEquals(Loading<String>(), failing.seen[1])
        val fail = failing.seen[2]
        // Identity check: the Fail must carry the very exception the Observable emitted, not a
        // wrapper or a copy.
        assertTrue("got $fail", fail is Fail && fail.error === error)
    }
}
