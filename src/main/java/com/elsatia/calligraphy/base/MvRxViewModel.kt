/*
 * MvRx view-model base with debug mode off. It wraps Observable.execute in two overloads: one
 * takes a Kotlin receiver lambda, the other the StateReducer interface for Java callers. Each
 * subscribes and passes every Async value (Loading, then Success or Fail) to the reducer, whose
 * returned state becomes the new state.
 */
package com.elsatia.calligraphy.base

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

abstract class MvRxViewModel<S : MvRxState>(initialState: S) : BaseMvRxViewModel<S>(initialState, debugMode = false) {

    // execute(request) { copy(x = it) }, execute(request, Closure)
    @JvmName("executeRequest")
    fun <T> execute(observable: Observable<T>, stateReducer: S.(Async<T>) -> S): Disposable =
        observable.execute(stateReducer)

    // execute(request) { state, async -> state.copy(..) }
    @JvmName("executeRequestWithState")
    fun <T> execute(observable: Observable<T>, stateReducer: StateReducer<S, T>): Disposable =
        observable.execute { stateReducer.reduce(this, it) }

    /**
     * Functional interface, so Java and Kotlin lambdas convert to it; it builds the next state
     * from the current state and the request's Async.
     */
    fun interface StateReducer<S, T> {
        fun reduce(state: S, async: Async<T>): S
    }
}
