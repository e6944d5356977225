/*
 * Base RxJava observer for network calls. onNext sends BaseResponse values to the subclass's
 * onSuccess and reports anything else as a parse error, while onError shows a network toast for
 * connection failures and routes other errors to onFailed. onFailed toasts code and message unless
 * overridden.
 */
package com.elsatia.calligraphy.net

import android.content.Context
import com.elsatia.calligraphy.util.ToastUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.net.ConnectException

abstract class BaseObserver<T>(private val context: Context) : Observer<T> {

  private lateinit var mDisposable: Disposable


  override fun onSubscribe(d: Disposable) {
    mDisposable = d
  }

  override fun onComplete() {
  }

  override fun onNext(t: T) {
    if (t != null && t is BaseResponse<*>) {
      onSuccess(t)
    } else {
      // A null value or a non-BaseResponse value both land here.
      onFailed(-8000, "解析错误")
    }
  }

  open fun onFailed(code: Int, msg: String) {
    ToastUtil.showShortToast(context, "$code-$msg")
  }

  abstract fun onSuccess(t: T)

  override fun onError(e: Throwable) {
    if (e is ConnectException) {
      ToastUtil.showShortToast(context, "请检查网络是否连接")
    } else {
      // An error with a null message reaches neither onFailed nor a toast.
      e.message?.let {
        onFailed(-9999, it)
      }
    }

  }

  fun dispose() {
    // mDisposable is lateinit, so calling dispose before onSubscribe throws.
    if (!mDisposable.isDisposed)
      mDisposable.dispose()
  }

}
