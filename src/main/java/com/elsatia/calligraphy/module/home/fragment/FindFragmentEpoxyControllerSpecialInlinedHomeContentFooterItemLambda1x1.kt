/*
 * Footer click handler on the discovery tab that opens the full activity list screen from the
 * hosting fragment's context.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.view.View
import com.elsatia.calligraphy.module.home.activity.ActiveActivity

/**
 * 更多线下活动
 */
internal class FindFragmentEpoxyControllerSpecialInlinedHomeContentFooterItemLambda1x1(
    private val `parent`: FindFragmentEpoxyControllerClosure
) : View.OnClickListener {
    override fun onClick(view: View) {
        ActiveActivity.toActivity(parent.fragment.context!!)
    }
}
