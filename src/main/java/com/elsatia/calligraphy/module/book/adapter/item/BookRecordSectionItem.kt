/*
 * Section cell for the book record list that shows title and author in vertical text views and a
 * VIP icon for sections that are not free; the layout is inflated once in init, and setData can be
 * called again on rebinding.
 */
package com.elsatia.calligraphy.module.book.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.book.model.bean.ChapterBean
import com.elsatia.calligraphy.widget.QMUIVerticalTextView

class BookRecordSectionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.book_record_section_item, this, true)
    }

    fun setData(chapter: ChapterBean) {
        findViewById<QMUIVerticalTextView>(R.id.title_tv).text = chapter.title
        findViewById<QMUIVerticalTextView>(R.id.author_tv).text = chapter.author
        // Only free == 1 counts as free; any other value shows the VIP icon.
        if (chapter.free == 1) {
            // 免费
            findViewById<ImageView>(R.id.need_vip_iv).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.need_vip_iv).visibility = View.VISIBLE
        }
    }

    /**
     * A null listener removes the click handler.
     */
    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
