/*
 * Footer click handler that opens the full knowledge point list from the learning tab.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.content.Intent
import android.view.View
import com.elsatia.calligraphy.module.knowledge.activity.KnowledgeActivity

/**
 * 更多知识点
 */
internal class LearnFragmentEpoxyControllerSpecialInlinedHomeContentFooterItemLambda1x2(
    private val `parent`: LearnFragmentEpoxyControllerClosure
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Uses an explicit Intent launched through the fragment's own startActivity.
        parent.fragment.startActivity(Intent(parent.fragment.context, KnowledgeActivity::class.java))
    }
}
