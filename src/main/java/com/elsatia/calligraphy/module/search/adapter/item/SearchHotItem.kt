/*
 * Shows hot keywords as tags in a tag container. setData maps each bean to its keyword in list
 * order, so a tag's position matches its index in hotKeys. The two listener setters both install a
 * listener through the container's setOnTagClickListener. One passes the tapped child view to a
 * View.OnClickListener, and the other passes the tag text to an OnTagClickListener. Drag callbacks
 * are ignored by both.
 */
package com.elsatia.calligraphy.module.search.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.elsatia.calligraphy.CalligraphyApplication
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.search.model.bean.HotKeyWordBean
import com.elsatia.calligraphy.util.ToastUtil
import com.elsatia.calligraphy.widget.tagview.TagView
import kotlinx.android.synthetic.main.hot_search_item.view.*

class SearchHotItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.hot_search_item, this, true)
    }

    fun setData(hotKeys: List<HotKeyWordBean>) {
        val tags: MutableList<String> = ArrayList()
        for (bean in hotKeys) {
            // Order is kept, so the tag at position 2 is hotKeys[2].keyword.
            tags.add(bean.keyword)
        }
        tag_container_layout.setTags(tags)
    }

    fun setClickListener(listener: View.OnClickListener?) {
        tag_container_layout.setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(position: Int, text: String) {
                // A toast with the tag text appears first. Then the listener gets the container
                // child at the tapped position.
                ToastUtil.showShortToast(CalligraphyApplication.instance, text)
                listener?.onClick(tag_container_layout.getChildAt(position))
            }

            override fun onSelectedTagDrag(position: Int, text: String) {}
        })
    }

    fun setOnTagClickListener(listener: OnTagClickListener?) {
        tag_container_layout.setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(position: Int, text: String) {
                // Only the tag text is forwarded, and a null listener makes taps do nothing.
                listener?.onTagClick(text)
            }

            override fun onSelectedTagDrag(position: Int, text: String) {}
        })
    }
}
