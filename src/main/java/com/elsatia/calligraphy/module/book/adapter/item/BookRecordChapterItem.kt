/*
 * Chapter row for the book record list: the layout is inflated into the view once, and setData
 * writes the chapter title and picks its color from the section flag.
 */
package com.elsatia.calligraphy.module.book.adapter.item

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.book.model.bean.ChapterBean

class BookRecordChapterItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.book_record_chapter_item, this, true)
    }

    fun setData(chapter: ChapterBean) {
        findViewById<TextView>(R.id.chapter_tv).text = chapter.title
        // Only section 1 uses the lighter gray #666666; every other value uses the darker #333333.
        if (chapter.section == 1) {
            findViewById<TextView>(R.id.chapter_tv).setTextColor(Color.parseColor("#666666"))
        } else {
            findViewById<TextView>(R.id.chapter_tv).setTextColor(Color.parseColor("#333333"))
        }
    }

    /**
     * A null listener removes the click handler.
     */
    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
