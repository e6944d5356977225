/*
 * Declares the Retrofit GET call that fetches one book, emitting its wrapped response through an
 * RxJava Observable.
 */
package com.elsatia.calligraphy.module.book.model.api

import com.elsatia.calligraphy.module.book.model.bean.BookResBean
import com.elsatia.calligraphy.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface IBookService {
    /**
     * Retrofit substitutes bookId into the path.
     */
    @GET("api/books/{bookId}")
    fun getBookById(@Path("bookId") bookId: String): Observable<BaseResponse<BookResBean>>
}
