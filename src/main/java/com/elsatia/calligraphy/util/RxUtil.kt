/*
 * Builds RxJava ObservableTransformers for the UI layer: registering the subscription in a
 * CompositeDisposable, subscribing on the io scheduler and observing on the Android main thread,
 * and showing and hiding a loading view. applyUIDefaults chains all three in that order.
 * applyIoSchedulers only registers the subscription and moves subscribing to io, without switching
 * to the main thread. The thread transformers are built untyped and cast to T, which leaves the
 * elements unchanged because they only change threads.
 */
package com.elsatia.calligraphy.util

import com.elsatia.calligraphy.base.IBaseView
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object RxUtil {
    fun <T> applyUIDefaults(loadView: IBaseView, compositeDisposable: CompositeDisposable): ObservableTransformer<T, T> {
        return ObservableTransformer<T, T> {
            // showLoadingDialog sits below subscribeOn, so showLoading runs on the thread that
            // subscribes, while the composite receives the disposable on the io thread.
            it.compose(addToCompositeDisposable(compositeDisposable))
                    .compose(applySchedulers<T>())
                    .compose(showLoadingDialog<T>(loadView))
        }
    }


    internal fun <T> addToCompositeDisposable(compositeDisposable: CompositeDisposable): ObservableTransformer<T, T> {
        return ObservableTransformer<T, T> {
            // Registering each subscription lets disposing or clearing the composite cancel it.
            it.doOnSubscribe (object :Consumer<Disposable>{
                override fun accept(disposable: Disposable) {
                      compositeDisposable.add(disposable)
                }
            } )
        }
    }

    private fun getSchedulersTransformer(): ObservableTransformer<Any, Any> {
        return ObservableTransformer<Any, Any> {
            it.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    internal fun getSchedulersIoTransformer(): ObservableTransformer<Any, Any> {
        return ObservableTransformer<Any, Any> {
            it.subscribeOn(Schedulers.io())
        }
    }

    fun <T> applyIoSchedulers(compositeDisposable: CompositeDisposable): ObservableTransformer<T, T> {
        return ObservableTransformer<T, T> {
            it.compose(addToCompositeDisposable(compositeDisposable))
                    .compose(getSchedulersIoTransformer() as ObservableTransformer<T, T>)
        }
    }

    fun <T> applySchedulers(): ObservableTransformer<T, T> {
        return getSchedulersTransformer() as ObservableTransformer<T, T>
    }

    internal fun <T> showLoadingDialog(loadView: IBaseView): ObservableTransformer<T, T> {
        return ObservableTransformer<T, T> { observable ->
            observable.doOnSubscribe (object :Consumer<Disposable>{
                override fun accept(disposable: Disposable) {
                    loadView.showLoading()
                }
            } )
                    .doOnTerminate (object :Action{
                        override fun run() {
                          loadView.hideLoading()
                        }
                    } )
        }
    }
}
