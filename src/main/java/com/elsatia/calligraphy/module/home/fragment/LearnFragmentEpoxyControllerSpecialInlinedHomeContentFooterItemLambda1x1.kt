/*
 * Footer click handler that opens the full imitation list from the learning tab.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.content.Intent
import android.view.View
import com.elsatia.calligraphy.module.imitate.activity.ImitateListActivity

/**
 * 更多五体临字
 */
internal class LearnFragmentEpoxyControllerSpecialInlinedHomeContentFooterItemLambda1x1(
    private val `parent`: LearnFragmentEpoxyControllerClosure
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Uses an explicit Intent launched through the fragment's own startActivity.
        parent.fragment.startActivity(Intent(parent.fragment.context, ImitateListActivity::class.java))
    }
}
