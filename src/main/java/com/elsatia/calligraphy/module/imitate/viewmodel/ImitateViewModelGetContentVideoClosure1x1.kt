/*
 * Reduces an asynchronous content-video response into the list state. It stores both the request
 * status and the data carried by the response.
 */
package com.elsatia.calligraphy.module.imitate.viewmodel

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.imitate.model.bean.ContentVideoBean
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateListState
import com.elsatia.calligraphy.net.BaseResponse

object ImitateViewModelGetContentVideoClosure1x1 : Function2<ImitateListState, Async<BaseResponse<ContentVideoBean>>, ImitateListState> {
    override fun invoke(
        state: ImitateListState, it: Async<BaseResponse<ContentVideoBean>>
    ): ImitateListState {
        // Whenever it() returns null, contentVideo is set to null and replaces any earlier value.
        return state.copy(
            contentVideoReq = it,
            contentVideo = it.invoke()?.data
        )
    }
}
