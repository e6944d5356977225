/*
 * Keeps the order's payment info in PayState and starts payment through the channel the user
 * picked. setPayInfoBean stores the info, setPayTypeItemSelectState rewrites the pay type flags,
 * and doPay reads the selected type of the PayInfoBean it is given and routes to the WeChat or
 * Alipay call. Each call asks MallRepository for payment data by order id and amount and, on a
 * successful response, passes it to PayUtil. Both subscriptions share one CompositeDisposable,
 * which is disposed when the view model is cleared.
 */
package com.elsatia.calligraphy.module.mall.viewmodel

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.IBaseView
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.mall.model.bean.PayInfoBean
import com.elsatia.calligraphy.module.mall.model.repository.MallRepository
import com.elsatia.calligraphy.module.pay.PayUtil
import com.elsatia.calligraphy.module.pay.WechatPayBean
import com.elsatia.calligraphy.net.BaseObserver
import com.elsatia.calligraphy.net.BaseResponse
import com.elsatia.calligraphy.util.RxUtil

import io.reactivex.disposables.CompositeDisposable

class PayViewModel(state: PayState, private val repository: MallRepository) : MvRxViewModel<PayState>(state) {
    /**
     * Shared by both pay requests and by the Alipay hand-off to PayUtil; onCleared disposes it.
     */
    var mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * 设置 支付信息 到 PayState
     */
    fun setPayInfoBean(payInfoBean: PayInfoBean?) {
        setState {
            copy(
                    payInfoBean = payInfoBean
            )
        }
    }

    /**
     * Sets isSelect to true for each pay type whose id equals currentSelectId and false for the
     * rest, e.g. types with ids 1 and 2 and currentSelectId "2" give 1 unselected and 2 selected.
     * payInfoBean must already be set, or the !! throws.
     */
    fun setPayTypeItemSelectState(currentSelectId: String) {
        setState {
            copy(
                    payInfoBean = this.payInfoBean?.payTypes!!.toMutableList().apply {
                        forEachIndexed { index, payTypeBean ->
                            this[index] = payTypeBean.copy(
                                    isSelect = payTypeBean.id == currentSelectId
                            )
                        }
                    }.let {
                        // Copies the existing bean so every field except payTypes is kept.
                        this.payInfoBean?.copy(payTypes = it)
                    }
            )
        }
    }


    fun doPay(data: PayInfoBean, baseView: IBaseView) {
        // the last selected pay type decides the channel
        data.payTypes.asReversed().forEach {
            if (it.isSelect) {
                when (it.type) {
                    "wx" -> {
                        payByWx(data, baseView)
                    }
                    "zfb" -> {
                        payByZfb(data, baseView)
                    }
                }
                // Returns after the first selected entry even when its type is neither "wx" nor
                // "zfb", in which case no payment starts.
                return
            }
        }
        // Reached when no pay type is selected, including an empty list.
        throw NoSuchElementException("List contains no element matching the predicate.")
    }


    /**
     * 调用微信支付
     * @param payInfoBean 支付所需数据
     */
    fun payByWx(payInfoBean: PayInfoBean, baseView: IBaseView) {
        // Passes mCompositeDisposable into the UI transformer so this request is tied to the view
        // model's lifetime.
        repository.getWechatPayData(payInfoBean.orderId, payInfoBean.amount)
                .compose(RxUtil.applyUIDefaults(baseView, mCompositeDisposable))
                .subscribe(object : BaseObserver<BaseResponse<WechatPayBean>>(repository.context) {
                    override fun onSuccess(t: BaseResponse<WechatPayBean>) {
                        // A response that is not isSuccess ends here and no wallet is opened.
                        if (t.isSuccess) {
                            PayUtil.doPayByWechat(
                                    repository.context,
                                    t.data
                            )
                        }
                    }

                    override fun onFailed(code: Int, msg: String) {
                        super.onFailed(code, msg)
                    }
                })
    }

    /**
     * 调用支付宝支付
     * @param payInfoBean 支付所需数据
     */
    fun payByZfb(payInfoBean: PayInfoBean, baseView: IBaseView) {
        repository.getAliPayData(payInfoBean.orderId, payInfoBean.amount)
                .compose(RxUtil.applyUIDefaults(baseView, mCompositeDisposable))
                .subscribe(object : BaseObserver<BaseResponse<String>>(repository.context) {
                    override fun onSuccess(t: BaseResponse<String>) {
                        if (t.isSuccess) {

                            // Unlike the WeChat path, the Alipay hand-off also receives the shared
                            // disposable.
                            PayUtil.doPayByAli(
                                    repository.context,
                                    t.data,
                                    mCompositeDisposable
                            )
                        }
                    }

                    override fun onFailed(code: Int, msg: String) {
                        super.onFailed(code, msg)
                    }

                })

    }


    override fun onCleared() {
        // After dispose, RxJava's CompositeDisposable disposes anything later added to it at once,
        // so pay calls made after clearing do not stay subscribed.
        mCompositeDisposable.dispose()
        super.onCleared()
    }

    companion object : MvRxViewModelFactory<PayViewModel, PayState> {
        override fun create(viewModelContext: ViewModelContext, state: PayState): PayViewModel {
            // Each view model gets its own repository built from the hosting activity, which the
            // observers also use as their context.
            val repository = MallRepository(viewModelContext.activity())
            return PayViewModel(state, repository)
        }
    }
}
