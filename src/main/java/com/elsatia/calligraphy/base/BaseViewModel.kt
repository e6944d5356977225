/*
 * ViewModel holding a CompositeDisposable for its subscriptions; clear() disposes them all when
 * the ViewModel is cleared.
 */
package com.elsatia.calligraphy.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {

    val mCompositeDisposable = CompositeDisposable()

    override fun onCleared() {
        mCompositeDisposable.clear()
        super.onCleared()
    }
}
