/*
 * Holds BookSummaryState for one book and loads it through a BookRepository that the companion
 * factory builds from the hosting activity. resetBookReqState puts the request status back to
 * Uninitialized and leaves the loaded data alone.
 */
package com.elsatia.calligraphy.module.book.viewmodel

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.book.model.bean.BookSummaryState
import com.elsatia.calligraphy.module.book.model.repository.BookRepository

import io.reactivex.schedulers.Schedulers

class BookViewModel(state: BookSummaryState, private val repository: BookRepository) : MvRxViewModel<BookSummaryState>(state) {

    companion object : MvRxViewModelFactory<BookViewModel, BookSummaryState> {
        override fun create(viewModelContext: ViewModelContext, state: BookSummaryState): BookViewModel? {
            val repository = BookRepository(viewModelContext.activity)
            return BookViewModel(state, repository)
        }
    }

    fun getBookById(bookId: String) {
        val observable = repository.getBookById(bookId)
            .subscribeOn(Schedulers.io())
        execute(observable) {
            // book receives every stage, while bookBean stays null until Success, so a new load
            // clears the old value.
            copy (book = it, bookBean = it.invoke()?.data)
        }
    }

    fun resetBookReqState() {
        setState {
            copy(book = Uninitialized)
        }
    }
}
