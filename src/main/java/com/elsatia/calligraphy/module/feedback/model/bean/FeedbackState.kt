/*
 * MvRx screen state for the feedback form, holding the async tag and submit results, the two input
 * flags and the chosen tag index.
 */
package com.elsatia.calligraphy.module.feedback.model.bean

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.net.BaseResponse

data class FeedbackState(
    val tags: Async<BaseResponse<List<String>>> = Uninitialized,
    val isPhoneInput: Boolean = false,
    val isFeedbackInput: Boolean = false,
    val selectTagPos: Int = 0,
    val feedbackRes: Async<BaseResponse<Any>> = Uninitialized
) : MvRxState {

    fun getTags_2() = tags()?.data

    val isSubmitBtnEnable: Boolean
        get() = isFeedbackInput && isPhoneInput

    /**
     * Read this only after tags has loaded: the !! throws while tags holds no data, and get throws
     * if selectTagPos is outside the list.
     */
    val selectTag: String
        get() = tags()?.data?.get(selectTagPos)!!
}
