/*
 * Click handler that opens the membership screen from the hosting fragment's context; the fragment
 * must be attached.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.view.View
import com.elsatia.calligraphy.module.member.activity.MemberActivity

/**
 * 开通会员
 */
internal class LearnFragmentEpoxyControllerSpecialInlinedHomeVipItemLambda1x1(
    private val `parent`: LearnFragmentEpoxyControllerClosure
) : View.OnClickListener {
    override fun onClick(view: View) {
        MemberActivity.toMemberActivity(parent.fragment.context!!)
    }
}
