/*
 * MvRx state that pairs each result list with the Async status of the request that fills it; every
 * field starts empty or Uninitialized.
 */
package com.elsatia.calligraphy.module.charset.model.bean

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.net.BaseResponse

data class CharSetState(
    val charset: List<SimpleCharBean> = emptyList(),
    val charsetReq: Async<BaseResponse<List<SimpleCharBean>>> = Uninitialized,
    val singleCharset: List<CharBean> = emptyList(),
    val singleCharsetReq: Async<BaseResponse<List<CharBean>>> = Uninitialized
) : MvRxState
