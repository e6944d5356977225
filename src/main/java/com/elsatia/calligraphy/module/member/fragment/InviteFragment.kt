/*
 * Shows the invite page: the invite summary, two ways to share, and links to the invite record and
 * withdrawal screens. The summary is requested in onCreate from the fragment-scoped
 * InviteViewModel and is written into the number and coin text views through a selectSubscribe.
 * The QR share path uses the activity-scoped MineViewModel: it fetches the share info, opens
 * SignInShareInfoDialogFragment, and when that dialog closes with shareSignResult set, calls
 * signInShare. When that call's result arrives, the summary is requested again. invalidate shows
 * the spinner while either the summary or the share-info request is loading.
 */
package com.elsatia.calligraphy.module.member.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.fragment.findNavController

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseFragment
import com.elsatia.calligraphy.module.home.model.bean.UserState
import com.elsatia.calligraphy.module.home.viewmodel.MineViewModel
import com.elsatia.calligraphy.module.member.activity.WithdrawActivity
import com.elsatia.calligraphy.module.member.viewmodel.InviteViewModel
import com.elsatia.calligraphy.module.setting.fragment.SignInShareInfoDialogFragment
import com.elsatia.calligraphy.util.StatusBarCompat

/**
 * describe: 邀请好友（邀请汇总、分享、邀请记录、提现）
 */
class InviteFragment : BaseFragment() {

    private val viewModel: InviteViewModel by fragmentViewModel()
    private val mineViewModel: MineViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested in onCreate, so recreating the view does not fetch the summary again.
        viewModel.getInviteSummary(SUMMARY_TYPE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_invite, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        requireView().findViewById<FrameLayout>(R.id.status_bar_place_holder_fl).setPadding(
            0,
            StatusBarCompat.getStatusBarHeight(activity!!),
            0,
            0
        )
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            activity?.finish()
        }

        // 邀请汇总
        viewModel.selectSubscribe(InviteFragmentInitViewClosure2) { bean ->
            if (bean != null) {
                requireView().findViewById<TextView>(R.id.invite_number_tv).text = "${bean.number}"
                requireView().findViewById<TextView>(R.id.invite_coin_tv).text = "${bean.coin}"
            }
        }

        // 分享邀请链接
        requireView().findViewById<TextView>(R.id.share_link_tv).setOnClickListener {
            withState(viewModel) { state ->
                state.inviteSummaryBean?.let {
                    ShareDialogFragment.newInstance(it.share).show(childFragmentManager, "ShareDialogFragment")
                }
            }
        }

        // 分享邀请二维码
        requireView().findViewById<TextView>(R.id.share_qr_tv).setOnClickListener {
            mineViewModel.getSignInShareInfo()
        }
        // On success the request is reset and shareSignResult is cleared before the dialog opens.
        // The dialog's dismiss listener reads that flag, so a value left over from an earlier
        // dialog cannot trigger signInShare.
        mineViewModel.asyncSubscribe(UserState::signInShareInfoReq) {
            mineViewModel.resetSignInShareInfoReq()
            mineViewModel.shareSignResult = false
            showShareInfoDialog()
        }
        // After the sign-in share result arrives, the flag is cleared again and the summary is
        // requested again, so the numbers shown come from a new fetch.
        mineViewModel.asyncSubscribe(InviteFragmentInitViewClosure9) {
            mineViewModel.resetSignInShareReq()
            mineViewModel.shareSignResult = false
            viewModel.getInviteSummary(SUMMARY_TYPE)
        }

        requireView().findViewById<TextView>(R.id.invite_record_tv).setOnClickListener {
            findNavController().navigate(R.id.action_inviteFragment_to_inviteRecordFragment)
        }
        requireView().findViewById<TextView>(R.id.withdraw_tv).setOnClickListener {
            WithdrawActivity.toActivity(requireContext())
        }
    }

    private fun showShareInfoDialog() {
        // The "invite" argument is passed through to the shared sign-in share dialog.
        val dialog = SignInShareInfoDialogFragment.newInstance("invite")
        dialog.mOnDismissListener = DialogInterface.OnDismissListener {
            // signInShare runs only when something set the flag to true while the dialog was open.
            // Closing it otherwise has no effect.
            if (mineViewModel.shareSignResult) {
                mineViewModel.signInShare()
            }
        }
        dialog.show(childFragmentManager, "SignInShareInfoDialogFragment")
    }

    override fun invalidate() {
        withState(viewModel, mineViewModel) { state, userState ->
            if (state.inviteSummaryReq is Loading || userState.signInShareInfoReq is Loading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    companion object {
        private const val SUMMARY_TYPE = "summary"
    }
}
