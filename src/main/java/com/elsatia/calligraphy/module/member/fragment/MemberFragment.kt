/*
 * Shows the VIP purchase screen and sends its actions to an activity-scoped MemberViewModel. Setup
 * starts the VIP info and group meta requests, wires the buttons, and subscribes to three async
 * results: buying, redeeming a card and fetching the group. Each result handler resets its request
 * state and then, depending on the response code, shows a toast, posts PayMemberSuccess, navigates
 * or finishes the activity. invalidate re-reads state to toggle the loading indicator, enable
 * buying and rebuild the list. Event bus messages about group start, group join or a successful
 * payment reload VIP info, between registration in onViewCreated and unregistration in onDestroy.
 */
package com.elsatia.calligraphy.module.member.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.asyncSubscribe
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseEpoxyFragment
import com.elsatia.calligraphy.epoxy.MvRxEpoxyController
import com.elsatia.calligraphy.epoxy.simpleController
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.member.activity.GroupActivity
import com.elsatia.calligraphy.module.member.event.JoinGroupSuccess
import com.elsatia.calligraphy.module.member.event.PayMemberSuccess
import com.elsatia.calligraphy.module.member.event.StartGroupSuccess
import com.elsatia.calligraphy.module.member.viewmodel.MemberViewModel
import com.elsatia.calligraphy.module.pay.event.PayResultEvent
import com.elsatia.calligraphy.util.EventBusUtil
import com.elsatia.calligraphy.util.ToastUtil
import kotlinx.android.synthetic.main.fragment_member.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MemberFragment : BaseEpoxyFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_member, container, false)
    }

    /**
     * Scoped to the host activity, so other fragments in the same activity that use
     * activityViewModel share this instance and its state.
     */
    internal val viewModel: MemberViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here so the @Subscribe handlers below receive events while the screen exists.
        EventBusUtil.register(this)
        initView()
    }

    private fun initView() {

        back_iv.setOnClickListener {
            activity?.finish()
        }

        // If there is no user bean, the template inserts the text "null" in place of the name.
        welcome_tv.text =
            "Hi~学员${UserInfo.getUserBean()?.name},开通VIP会员，\n即刻体验会员专属权益"

        recyclerView.setController(epoxyController)
        // 设置无动画,刷新不闪烁
        recyclerView.itemAnimator = null
        // Only starts the request; the result arrives through the subscriptions below and through
        // invalidate.
        viewModel.getVipInfo()
        viewModel.getGroupMeta()
        buy_btn.setOnClickListener(MemberFragmentInitViewClosure2(this))

        // 购买VIP
        asyncSubscribe(viewModel, MemberFragmentInitViewClosure3, onSuccess = {
            viewModel.resetPayVipReqState()
            when (it.code) {
                // The request state is reset before branching, so each handled result is cleared
                // from state.
                8002 -> { // 跳转充值
                    findNavController().navigate(R.id.action_memberFragment_to_rechargeFragment)
                }
                80005 -> { // 购买成功
                    ToastUtil.showShortToast(context!!, "已成为VIP会员")
                    // Posted before finish so that listeners elsewhere can refresh membership.
                    EventBusUtil.post(PayMemberSuccess())
                    activity?.finish()
                }
                else -> {
                    // Any other code shows the server message and closes the screen, but does not
                    // post PayMemberSuccess.
                    ToastUtil.showShortToast(context!!, it.msg)
                    activity?.finish()
                }
            }
        })

        // 使用卡密，开通VIP
        card_psw_tv.setOnClickListener(MemberFragmentInitViewClosure5(this))
        asyncSubscribe(viewModel, MemberFragmentInitViewClosure6, onSuccess = {
            viewModel.resetPayVipByCardReqState()
            when (it.code) {
                0 -> { // 使用成功
                    cardPswDialog?.dismiss()
                    ToastUtil.showShortToast(context!!, "已成为VIP会员")
                    EventBusUtil.post(PayMemberSuccess())
                    activity?.finish()
                }
                // This is the only branch that keeps both the dialog and the activity open.
                4201 -> {  // 仅提示，不关闭弹窗
                    ToastUtil.showShortToast(context!!, it.msg)

                }
                else -> {
                    cardPswDialog?.dismiss()
                    ToastUtil.showShortToast(context!!, it.msg)
                    activity?.finish()
                }
            }
        })

        // 获取VIP会员群
        asyncSubscribe(viewModel, MemberFragmentInitViewClosure8, onSuccess = {
            when (it.code) {
                // Only codes 0 and 1 change visibility; any other code leaves the group entry as
                // it was.
                0 -> {
                    or_tip_tv.visibility = View.GONE
                    to_vip_group_rl.visibility = View.GONE
                }
                1 -> {
                    or_tip_tv.visibility = View.VISIBLE
                    to_vip_group_rl.visibility = View.VISIBLE
                }
            }
            viewModel.resetGroupMetaReqState()
        })

        to_vip_group_rl.setOnClickListener {
            val vipInfoBean = viewModel.vipInfoBean
            // Nothing happens while VIP info is not loaded yet.
            if (null != vipInfoBean) {
                // The flag is true only when group_order_id is above zero, for example 0 gives
                // false.
                GroupActivity.toActivity(context!!, vipInfoBean.group_order_id > 0)
            }
        }
    }

    /**
     * Model building is handed to MemberFragmentEpoxyControllerClosure, which gets this fragment
     * to reach its view model.
     */
    override fun epoxyController(): MvRxEpoxyController =
        simpleController(viewModel, MemberFragmentEpoxyControllerClosure(this))

    override fun invalidate() {
        withState(viewModel) {
            // Only the VIP info and buy requests show the loading indicator; the card and group
            // requests do not.
            if (it.vipInfoReq is Loading || it.payVipReq is Loading) {
                showLoading()
            } else {
                hideLoading()
            }

            // Buying stays disabled until at least one VIP plan is in state.
            buy_btn.isEnabled = it.vipInfoBeans.isNotEmpty()

            // Rebuilds on every state change so that selection changes re-render.
            recyclerView.requestModelBuild()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StartGroupSuccess) {
        viewModel.getVipInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JoinGroupSuccess) {
        viewModel.getVipInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayResultEvent) {
        // Only code 0 reloads; other payment results are ignored here.
        if (event.code == 0) {
            viewModel.getVipInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unRegister(this)
    }

    /**
     * Held as nullable fields so that result handlers can dismiss a dialog that may never have
     * been shown, such as cardPswDialog.
     */
    internal var buyVipDialog: Dialog? = null
    internal var vipRecommendDialog: Dialog? = null
    internal var cardPswDialog: Dialog? = null
}
