/*
 * Models a fetched book as its details plus a chapter list, either of which may be null.
 */
package com.elsatia.calligraphy.module.book.model.bean

data class BookResBean(
    val book: BookInfoBean?,
    val chapter: List<ChapterBean>?
) {

    /**
     * Details also hold their own non-null chapter list, separate from the outer one.
     */
    data class BookInfoBean(
        val id: String,
        val title: String,
        val author: String,
        val desc: String,
        val word_count: String,
        val clicks: String,
        val images: String?,
        val owner_author: String,
        val type: String,
        val chapter: List<ChapterBean>
    )
}
