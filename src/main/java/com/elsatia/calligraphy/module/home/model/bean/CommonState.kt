/*
 * MvRx state holding the Async result of saveViewHistoryReq, which begins Uninitialized and
 * changes only through a new copy of the state.
 */
package com.elsatia.calligraphy.module.home.model.bean

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.net.BaseResponse

data class CommonState(
        val saveViewHistoryReq:Async<BaseResponse<Any>> = Uninitialized
):MvRxState
