/*
 * Handles a click by opening the card-password payment dialog, kept on the fragment, which passes
 * the entered card and password to the view model's payVipByCard.
 */
package com.elsatia.calligraphy.module.member.fragment

import android.view.View
import com.elsatia.calligraphy.module.member.view.MemberDialogUtil
import com.elsatia.calligraphy.module.member.view.OnDoPayByCardListener

class MemberFragmentInitViewClosure5(private val fragment: MemberFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.cardPswDialog = MemberDialogUtil.showCardPswPayDialog(fragment.context!!, object : OnDoPayByCardListener {
            override fun onDoPayByCard(card: String, password: String) {
                fragment.viewModel.payVipByCard(card, password)
            }
        })
    }
}
