/*
 * A view that shows strings as tags in a tag container and reports tag taps through one of two
 * listener styles. setData copies the strings into an ArrayList before passing them to the
 * container. setClickListener and setOnTagClickListener each set the container's tag-click
 * callback.
 */
package com.elsatia.calligraphy.module.mall.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.elsatia.calligraphy.CalligraphyApplication
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.search.adapter.item.OnTagClickListener
import com.elsatia.calligraphy.util.ToastUtil
import com.elsatia.calligraphy.widget.tagview.TagContainerLayout
import com.elsatia.calligraphy.widget.tagview.TagView

/**
 * @describe
 * 搜索页面
 */
class SearchHotKeyItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.search_hot_key_item, this, true)
    }

    fun setData(hotKeys: List<String>) {
        val list = arrayListOf<String>()
        hotKeys.forEach {
            list.add(it)
        }
        findViewById<TagContainerLayout>(R.id.tag_container_layout).setTags(list)
    }

    fun setClickListener(listener: View.OnClickListener?) {
        findViewById<TagContainerLayout>(R.id.tag_container_layout).setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(position: Int, text: String) {
                // Each tap shows the tag text as a short toast, using the application instance as
                // context, before the listener runs.
                ToastUtil.showShortToast(
                    CalligraphyApplication.instance,
                    text
                )
                // The view passed to the listener is the container's child at the tapped position,
                // so position 2 gives the third child view; the tag text itself is not passed on.
                listener?.onClick(findViewById<TagContainerLayout>(R.id.tag_container_layout).getChildAt(position))
            }

            override fun onSelectedTagDrag(position: Int, text: String) {

            }

        })
    }


    fun setOnTagClickListener(listener: OnTagClickListener?) {
        findViewById<TagContainerLayout>(R.id.tag_container_layout).setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(position: Int, text: String) {
                // Only the tag text is forwarded; the position is dropped.
                listener?.onTagClick(text)
            }

            override fun onSelectedTagDrag(position: Int, text: String) {

            }

        }
        )
    }
}
