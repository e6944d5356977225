/*
 * Shows a sign-in screen whose list is built from the signInInfoBean in MineViewModel's state.
 * Sign-in info is requested when the fragment is created, and invalidate either shows a loading
 * indicator or rebuilds the list. Taps in the list call signIn or getSignInShareInfo, and
 * subscriptions on the matching requests reload the info or open the share dialog. Dismissing that
 * dialog calls signInShare only when shareSignResult is true.
 */
package com.elsatia.calligraphy.module.setting.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.home.model.bean.UserState
import com.elsatia.calligraphy.module.home.viewmodel.MineViewModel
import com.elsatia.calligraphy.module.setting.adatpter.item.SignInItemModel_
import com.elsatia.calligraphy.module.setting.adatpter.item.signInInfoItem
import com.elsatia.calligraphy.util.StatusBarCompat

class SignInFragment: BaseEpoxyFragment(){

    /**
     * Scoped to the host activity, so other fragments of that activity that get it the same way
     * share this state.
     */
    private val viewModel: MineViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched in onCreate rather than onViewCreated, so recreating only the view does not
        // fetch again.
        viewModel.getSignInInfo()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sign_in,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView(){
        requireView().findViewById<FrameLayout>(R.id.status_bar_place_holder_fl).apply {
            // Top padding equal to the status bar height keeps the content below the status bar.
            setPadding(0,StatusBarCompat.getStatusBarHeight(activity!!),0,0)
        }
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            activity?.finish()
        }
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).setController(epoxyController)
        // With no item animator, rows that change on each rebuild are redrawn in place rather than
        // animated.
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).itemAnimator = null
        viewModel.asyncSubscribe(UserState::signInReq){
            viewModel.getSignInInfo()
        }

        viewModel.asyncSubscribe(UserState::signInShareReq){
            // The request is cleared before anything else, so the same result is not handled
            // twice.
            viewModel.resetSignInShareReq()
            // Cleared so a later dialog dismissal does not call signInShare unless the flag is set
            // again.
            viewModel.shareSignResult = false
            viewModel.getSignInInfo()
        }

        viewModel.asyncSubscribe(UserState::signInShareInfoReq){
            viewModel.resetSignInShareInfoReq()
            viewModel.shareSignResult = false
            showInviteDialog()
        }
    }

    private fun showInviteDialog(){
        val dialog = SignInShareInfoDialogFragment.newInstance()
        dialog.mOnDismissListener = DialogInterface.OnDismissListener {
            if (viewModel.shareSignResult){
                viewModel.signInShare()
            }
        }
        dialog.show(childFragmentManager,"SignInShareInfoDialogFragment")
    }

    override fun epoxyController(): MvRxEpoxyController = simpleController(viewModel) { state->
            state.signInInfoBean?.let {
                signInInfoItem{
                    id("sign_in_info_item")
                    data(it)
                }

                // Built without the DSL so a click listener can be attached; the listener picks
                // the action by the id of the clicked view.
                SignInItemModel_()
                    .id("sign_in_item")
                    .data(it)
                    .clickListener { _, _, clickedView, _ ->
                        when(clickedView.id){
                            R.id.sign_in_btn -> viewModel.signIn()
                            R.id.share_sign_in_tv -> viewModel.getSignInShareInfo()
                        }
                    }
                    .addTo(this)
            }
    }
    override fun invalidate() = withState(viewModel){
            // Only these three requests count. For example, while signInReq is Loading the
            // indicator shows and no rebuild happens; once it leaves Loading, the indicator hides
            // and the list rebuilds.
            if (it.signInInfoReq is Loading
                || it.signInReq is Loading
                || it.signInShareInfoReq is Loading){
                showLoading()
            }else {
                hideLoading()
                requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).requestModelBuild()
            }
    }
}
