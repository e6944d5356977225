/*
 * Click handler that opens the role selection screen from the hosting fragment's context; the
 * fragment must be attached.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.view.View
import com.elsatia.calligraphy.module.setting.activity.ChangeRoleActivity

/**
 * 选择身份
 */
internal class LearnFragmentEpoxyControllerSpecialInlinedHomeRoleItemLambda1x1(
    private val `parent`: LearnFragmentEpoxyControllerClosure
) : View.OnClickListener {
    override fun onClick(view: View) {
        ChangeRoleActivity.toActivity(parent.fragment.context!!)
    }
}
