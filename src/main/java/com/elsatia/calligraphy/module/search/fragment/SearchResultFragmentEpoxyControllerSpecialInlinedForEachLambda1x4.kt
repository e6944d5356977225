/*
 * Click listener for an imitate entry in the search list that opens ImitateActivity only for a
 * logged-in user.
 */
package com.elsatia.calligraphy.module.search.fragment

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.elsatia.calligraphy.module.imitate.activity.ImitateActivity
import com.elsatia.calligraphy.module.login.activity.LoginActivity
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.search.model.bean.ImitateBean

internal class SearchResultFragmentEpoxyControllerSpecialInlinedForEachLambda1x4(
    private val `imitate`: ImitateBean,
    private val `parent`: SearchResultFragmentEpoxyControllerClosure,
    private val `controller`: EpoxyController,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A logged-out user is sent to LoginActivity and the early return ends the tap there, so
        // after logging in the user has to tap the entry again.
        if (!UserInfo.isLogin()) {
            LoginActivity.toLogin(parent.fragment.context!!)
            return
        }
        // Only the id of the imitate captured at construction is passed on, not data read from a
        // model.
        ImitateActivity.toImitate(
            parent.fragment.context!!,
            imitate.id
        )
    }
}
