/*
 * Starts Alipay and WeChat payments. The Alipay path runs the SDK's payV2 call on the io scheduler
 * and wraps its result in a PayResult. On the main thread it then posts a PayResultEvent tagged
 * "zfb" through EventBusUtil: code 0 for status "9000", otherwise the numeric status, or -9999 if
 * the chain errors. Its subscription is added to the caller's CompositeDisposable, so clearing
 * that disposable cancels it. The WeChat path registers the app ID, fills a PayReq from a
 * WechatPayBean and sends it, posting no event itself.
 */
package com.elsatia.calligraphy.module.pay

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.alipay.sdk.app.PayTask
import com.elsatia.calligraphy.module.pay.event.PayResultEvent
import com.elsatia.calligraphy.util.EventBusUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object PayUtil {
    const val WECHAT_PAY_APPID = "YOUR_WECHAT_APP_ID"

    /**
     * 支付宝
     */
    fun doPayByAli(context: Context, keyStr: String, compositeDisposable: CompositeDisposable) {
        Observable.just(keyStr)
            .map { s ->
                val alipay = PayTask(context as Activity)
                // Passing true asks the SDK to show its loading view; this call waits for the
                // payment, so subscribeOn keeps it off the main thread.
                val result = alipay.payV2(s, true)
                PayResult(result)
            }
            .doOnSubscribe { disposable -> compositeDisposable.add(disposable) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<PayResult> { payResult ->
                val resultInfo = payResult.result
                val resultStatus = payResult.resultStatus
                // 判断resultStatus 为"9000"则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    EventBusUtil.post(
                        PayResultEvent(
                            0,
                            "支付成功",
                            "zfb"
                        )
                    )
                } else {
                    val payResultEvent = PayResultEvent(
                        resultStatus.toInt(),
                        "支付失败:$resultStatus-$resultInfo",
                        "zfb"
                    )
                    EventBusUtil.post(
                        payResultEvent
                    )
                }
            },
                Consumer<Throwable> {
                    EventBusUtil.post(
                        PayResultEvent(
                            -9999,
                            "支付失败-9999",
                            "zfb"
                        )
                    )
                })
    }

    fun doPayByWechat(context: Context, wxPayBean: WechatPayBean) {
        val msgApi: IWXAPI = WXAPIFactory.createWXAPI(context, WECHAT_PAY_APPID)
        // 将该app注册到微信
        msgApi.registerApp(WECHAT_PAY_APPID)

        val request = PayReq()
        request.apply {
            packageValue = wxPayBean.packageValue
            appId = wxPayBean.appid
            nonceStr = wxPayBean.noncestr
            sign = wxPayBean.sign
            prepayId = wxPayBean.prepayid
            partnerId = wxPayBean.partnerid
            timeStamp = wxPayBean.timestamp
        }
        // Logs whether checkArgs accepts the filled request; the request is sent whatever the
        // result.
        Log.i("arg________ ", request.checkArgs().toString() + "")
        msgApi.sendReq(request)
    }
}
