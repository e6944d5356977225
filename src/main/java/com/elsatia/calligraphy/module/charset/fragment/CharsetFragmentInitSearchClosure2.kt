/*
 * Handles search clicks for CharsetFragment. It hides the keyboard, then stops users whose bean
 * has vip 0 with the member dialog, whose action finishes the activity; a missing user bean does
 * not stop the search. Otherwise it asks for the charset matching the typed text and the char type
 * at the selected tab.
 */
package com.elsatia.calligraphy.module.charset.fragment

import android.view.View
import android.widget.EditText

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.member.view.MemberDialogUtil
import com.elsatia.calligraphy.util.KeyboardUtil
import com.google.android.material.tabs.TabLayout

internal class CharsetFragmentInitSearchClosure2(private val fragment: CharsetFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        KeyboardUtil.hideSoftInput(fragment.requireView().findViewById<EditText>(R.id.search_et))
        val userBean = UserInfo.getUserBean()
        if (userBean != null && userBean.vip == 0) {
            MemberDialogUtil.showMemberDialog(fragment.context!!, false, View.OnClickListener {
                fragment.activity?.finish()
            })
            return
        }
        // The order of the tabs must match the order of charTypes.
        fragment.viewModel.getCharSet(fragment.requireView().findViewById<EditText>(R.id.search_et).text.toString(),
            fragment.charTypes[fragment.requireView().findViewById<TabLayout>(R.id.tab_layout).selectedTabPosition])
    }

}
