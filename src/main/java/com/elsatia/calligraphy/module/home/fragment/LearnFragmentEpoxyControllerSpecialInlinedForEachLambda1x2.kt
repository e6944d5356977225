/*
 * Click handler for one imitation entry on the learning tab. It sends users who are not logged in
 * to the login screen; otherwise it opens the imitation screen for the captured bean's id.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.elsatia.calligraphy.module.imitate.activity.ImitateActivity
import com.elsatia.calligraphy.module.login.activity.LoginActivity
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.search.model.bean.ImitateBean

/**
 * 五体临字点击：登录后打开字帖
 */
internal class LearnFragmentEpoxyControllerSpecialInlinedForEachLambda1x2(
    private val `imitate`: ImitateBean,
    private val `parent`: LearnFragmentEpoxyControllerClosure,
    private val `controller`: EpoxyController
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The early return means login does not resume into the imitation screen; the user must
        // tap again after logging in.
        if (!UserInfo.isLogin()) {
            LoginActivity.toLogin(parent.fragment.context!!)
            return
        }
        ImitateActivity.toImitate(
            parent.fragment.context!!,
            imitate.id
        )
    }
}
