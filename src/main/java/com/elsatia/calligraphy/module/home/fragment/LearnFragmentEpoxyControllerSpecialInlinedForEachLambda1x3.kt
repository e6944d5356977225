/*
 * Click handler for a knowledge point row. It opens the article web view using the url, id and
 * collected flag from the data of the clicked model.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.elsatia.calligraphy.module.knowledge.adapter.item.KnowledgeMultiImgItem
import com.elsatia.calligraphy.module.knowledge.adapter.item.KnowledgeMultiImgItemModel_
import com.elsatia.calligraphy.module.knowledge.model.bean.KnowledgePointBean
import com.elsatia.calligraphy.module.webview.activity.WebViewActivity

/**
 * 知识点点击：打开文章
 */
internal class LearnFragmentEpoxyControllerSpecialInlinedForEachLambda1x3(
    private val `knowledge`: KnowledgePointBean,
    private val `parent`: LearnFragmentEpoxyControllerClosure,
    private val `controller`: EpoxyController
) : OnModelClickListener<KnowledgeMultiImgItemModel_, KnowledgeMultiImgItem> {
    override fun onClick(
        model_: KnowledgeMultiImgItemModel_,
        `item`: KnowledgeMultiImgItem,
        `view`: View,
        position: Int
    ) {
        // Values are read from the model at click time; url must be non-null, since !! throws on
        // null.
        WebViewActivity.toWebViewFromKnowledge(parent.fragment.context!!, model_.data().url!!,
                model_.data().id, model_.data().collected)
    }
}
