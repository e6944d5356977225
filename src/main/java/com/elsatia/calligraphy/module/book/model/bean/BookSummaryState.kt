package com.elsatia.calligraphy.module.book.model.bean

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.net.BaseResponse

/**
 * isLoading starts true, so a fresh state reads as loading before any request runs.
 */
data class BookSummaryState(
    val book: Async<BaseResponse<BookResBean>> = Uninitialized,
    val bookBean: BookResBean? = null,
    val isLoading: Boolean = true
) : MvRxState {

    // Data of the loaded response, or null while the request has no result
    val book_2: BookResBean?
        get() = book()?.data

}
