/*
 * Fetches a book by id: getServiceClass names the service interface for BaseRepository, and
 * getBookById passes the id to that service and returns its Observable unchanged, leaving the
 * scheduler to the caller.
 */
package com.elsatia.calligraphy.module.book.model.repository

import android.content.Context

import com.elsatia.calligraphy.module.book.model.api.IBookService
import com.elsatia.calligraphy.module.book.model.bean.BookResBean
import com.elsatia.calligraphy.net.BaseRepository
import com.elsatia.calligraphy.net.BaseResponse

import io.reactivex.Observable

class BookRepository(context: Context): BaseRepository<IBookService>(context) {

    override fun getServiceClass() = IBookService::class.java

    fun getBookById(bookId: String): Observable<BaseResponse<BookResBean>> {
        return getService().getBookById(bookId)
    }
}
