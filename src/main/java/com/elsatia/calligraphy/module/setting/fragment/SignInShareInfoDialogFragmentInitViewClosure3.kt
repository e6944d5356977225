/*
 * Handles the click that shares the sign-in card. It captures the card view as a bitmap and stores
 * it on the fragment's view model. It then opens the share dialog, whose dismiss listener may
 * close the info fragment.
 */
package com.elsatia.calligraphy.module.setting.fragment

import android.view.View
import androidx.cardview.widget.CardView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.util.share.ShareUtil

internal class SignInShareInfoDialogFragmentInitViewClosure3(val infoFragment: SignInShareInfoDialogFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val infoViewModel = infoFragment.viewModel
        val needShareCardView = infoFragment.requireView().findViewById<CardView>(R.id.cardView)
        val bitmap = ShareUtil.getBitmapFromView(needShareCardView)
        // The bitmap goes onto the view model before the share dialog is created and shown.
        infoViewModel.shareBitmap = bitmap
        val shareDialogFragment = SignInShareDialogFragment.newInstance()
        // The listener receives this click handler, not the fragment, and reaches the fragment
        // through infoFragment.
        shareDialogFragment.mOnDismissListener = SignInShareInfoDismissListener(this)
        shareDialogFragment.show(infoFragment.childFragmentManager, "SignInShareDialogFragment")
    }


}
