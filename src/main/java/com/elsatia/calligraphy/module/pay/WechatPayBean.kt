/*
 * Holds the WeChat order fields that PayUtil.doPayByWechat copies into a PayReq; Gson reads the
 * JSON key "package" into packageValue.
 */
package com.elsatia.calligraphy.module.pay

import com.google.gson.annotations.SerializedName

data class WechatPayBean(
    val appid: String,
    val partnerid: String,
    val noncestr: String,
    val sign: String,
    val prepayid: String,
    val timestamp: String,
    @SerializedName("package")
    val packageValue: String,
    val trade_type: String
)
