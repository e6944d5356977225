/*
 * Observer of Result with empty callbacks, so a subclass overrides only the events it needs;
 * onError does nothing unless overridden.
 */
package com.elsatia.calligraphy.activityresult

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class ResultObserver : Observer<Result> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(result: Result) {
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
