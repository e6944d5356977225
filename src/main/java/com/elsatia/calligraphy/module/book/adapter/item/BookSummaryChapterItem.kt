/*
 * Chapter row for the book summary list: setChapter shows a try-read label for free chapters and
 * styles the title by level, while the divider visibility and click handler are set through their
 * own methods so the caller controls them per row.
 */
package com.elsatia.calligraphy.module.book.adapter.item

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.book.model.bean.ChapterBean
import com.elsatia.calligraphy.widget.ShapeTextView

class BookSummaryChapterItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.book_summary_chapter_item, this, true)
    }

    fun setChapter(chapter: ChapterBean) {
        // Only free == 1 shows the label; any other value hides it with GONE, so it takes no
        // space.
        if (chapter.free == 1) {
            findViewById<ShapeTextView>(R.id.try_read_tv).visibility = View.VISIBLE
        } else {
            findViewById<ShapeTextView>(R.id.try_read_tv).visibility = View.GONE
        }
        // Section 1 titles are darker and flush left; others are gray and indented by four spaces,
        // so "Intro" shows as "    Intro".
        if (chapter.section == 1) {
            findViewById<TextView>(R.id.chapter_title_tv).setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.chapter_title_tv).text = chapter.title
        } else {
            findViewById<TextView>(R.id.chapter_title_tv).setTextColor(Color.parseColor("#666666"))
            findViewById<TextView>(R.id.chapter_title_tv).text = "    ${chapter.title}"
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    fun setDividerVisibility(visibility: Int) {
        findViewById<View>(R.id.divider_view).visibility = visibility
    }

    /**
     * A null listener removes the click handler.
     */
    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
