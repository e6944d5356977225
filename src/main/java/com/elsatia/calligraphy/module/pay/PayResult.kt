/*
 * Copies the resultStatus, result and memo entries of a payment result map into read-only strings,
 * and toString renders all three on one line.
 */
package com.elsatia.calligraphy.module.pay

import android.text.TextUtils

/**
 * 支付宝支付结果，解析PayTask.payV2返回的Map
 */
class PayResult(rawResult: Map<String, String>?) {
    /**
     * 结果码，9000为支付成功，6001为用户取消
     */
    var resultStatus: String = ""
        private set
    var result: String = ""
        private set
    var memo: String = ""
        private set

    init {
        if (rawResult != null) {
            // Other keys are ignored. A null map, a missing key or a null value each leave the
            // field as an empty string.
            for (key in rawResult.keys) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult[key] ?: ""
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult[key] ?: ""
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult[key] ?: ""
                }
            }
        }
    }

    override fun toString(): String {
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }
}
