// Stand-in for MvRx 2.0.0-alpha's top-level MvRxView.asyncSubscribe(viewModel, prop, ...), which no registry serves;
// it hands on to the member form that mvrx 1.5.1's MvRxView has.
package com.airbnb.mvrx

import io.reactivex.disposables.Disposable
import kotlin.reflect.KProperty1

fun <S : MvRxState, T> MvRxView.asyncSubscribe(
    viewModel: BaseMvRxViewModel<S>,
    asyncProp: KProperty1<S, Async<T>>,
    deliveryMode: DeliveryMode = RedeliverOnStart,
    onFail: ((Throwable) -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null
): Disposable = viewModel.asyncSubscribe(asyncProp, deliveryMode, onFail, onSuccess)
