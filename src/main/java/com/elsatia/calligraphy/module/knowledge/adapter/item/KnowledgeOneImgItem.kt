/*
 * List row for a knowledge point with a single image. setData fills in the title, the optional
 * tag, the click count and the image. Unlike the other rows, highlighting is not done in setData
 * but in applyHighLight, which Epoxy calls once all props are set. It colours the stored keyword
 * in whatever title text the view holds at that moment.
 */
package com.elsatia.calligraphy.module.knowledge.adapter.item

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.extension.highLightKeyWord
import com.elsatia.calligraphy.module.knowledge.model.bean.KnowledgePointBean
import com.elsatia.calligraphy.util.ImageLoadUtil
import kotlinx.android.synthetic.main.knowledge_one_img_item.view.*

@ModelView
class KnowledgeOneImgItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var keyWord: String = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.knowledge_one_img_item, this, true)
    }

    fun setData(knowledge: KnowledgePointBean) {
        title_tv.text = knowledge.title
        if (!TextUtils.isEmpty(knowledge.tag)) {
            tag_tv.visibility = View.VISIBLE
            tag_tv.text = knowledge.tag
        } else {
            tag_tv.visibility = View.GONE
        }
        page_view_count_tv.text = "${knowledge.clicks}阅读"
        // This reads only the first image and needs at least one; an empty list makes the index
        // throw.
        ImageLoadUtil.load(context, img_iv, knowledge.images[0])
    }

    // This runs after setHighLight in the same bind, so the keyword it uses is always the current
    // one.
    @AfterPropsSet
    fun applyHighLight() {
        title_tv.highLightKeyWord(keyWord, Color.parseColor("#ff0000"))
    }

    @TextProp
    fun setHighLight(keyWord: CharSequence) {
        this.keyWord = keyWord.toString()
    }

    @CallbackProp
    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
