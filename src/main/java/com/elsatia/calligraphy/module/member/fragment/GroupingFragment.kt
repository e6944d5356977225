/*
 * Shows the current user's group-buy details and drives the join, pay and invite actions. A fetch
 * is started through the activity-scoped MemberViewModel, and invalidate reacts to the request
 * state: it shows loading, renders the data with setView, or toasts the message. setView fills in
 * the texts and avatars, restarts a once-per-second countdown that closes the activity when it
 * runs out, and wires the action button through setInvalidStatus. Join-success and successful pay
 * events arrive through EventBus and start a fresh fetch, whose result flows back through
 * invalidate.
 */
package com.elsatia.calligraphy.module.member.fragment

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseFragment
import com.elsatia.calligraphy.module.member.event.JoinGroupSuccess
import com.elsatia.calligraphy.module.member.model.bean.GroupInfoBean
import com.elsatia.calligraphy.module.member.view.MemberDialogUtil
import com.elsatia.calligraphy.module.member.viewmodel.MemberViewModel
import com.elsatia.calligraphy.module.pay.event.PayResultEvent
import com.elsatia.calligraphy.util.DateUtil
import com.elsatia.calligraphy.util.EventBusUtil
import com.elsatia.calligraphy.util.ImageLoadUtil
import com.elsatia.calligraphy.util.ToastUtil
import com.elsatia.calligraphy.widget.ShapeTextView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("SetTextI18n")
class GroupingFragment : BaseFragment() {

    /**
     * Holds the running countdown subscription so each setView can cancel the previous timer
     * before starting a new one, and onDestroyView can stop it.
     */
    private var mCountDownDis: Disposable? = null
    /**
     * activityViewModel scopes this MemberViewModel instance to the host activity rather than to
     * this fragment.
     */
    private val viewModel by activityViewModel(MemberViewModel::class)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_grouping, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here so the two @Subscribe handlers can re-fetch; the matching unregister
        // happens in onDestroy.
        EventBusUtil.register(this)

        initView()
    }

    private fun initView() {
        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            activity?.finish()
        }
        // The callback is bound to this fragment's lifecycle, and a back press closes the whole
        // activity, just like the back icon.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            activity?.finish()
        }

        // Assigning replaces all paint flags with the strike-through flag instead of adding it to
        // the existing ones.
        requireView().findViewById<TextView>(R.id.group_origin_price_tv).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG
        // Only starts the fetch; the result reaches the UI later through invalidate.
        viewModel.getMyGroup()
    }

    /**
     * Runs on every state change; while the request is Loading it shows the spinner and returns
     * early, and in any other state it hides the spinner first.
     */
    override fun invalidate() = withState(viewModel) { state ->

        if (state.myGroupReq is Loading) {
            showLoading()
            return@withState
        }
        hideLoading()
        if (state.myGroupReq is Success) {
            // Branches on the response code: 0 renders the data, 3001 toasts the message and
            // closes the activity, and any other code only toasts.
            when (state.myGroupReq.invoke().code) {
                0 -> {
                    state.myGroupInfoBean?.apply {
                        setView(this)
                        // The request state is reset after rendering so a later invalidate does
                        // not render the same response again; this happens only when
                        // myGroupInfoBean is non-null.
                        viewModel.resetMyGroupReqState()
                    }
                }

                3001 -> {
                    ToastUtil.showShortToast(context!!, state.myGroupReq.invoke().msg)
                    activity?.finish()
                }

                else -> {
                    ToastUtil.showShortToast(context!!, state.myGroupReq.invoke().msg)
                }
            }
        }
    }

    private fun setView(info: GroupInfoBean) {

        requireView().findViewById<TextView>(R.id.group_price_tv).text =
            "${info.group_buy.price}金币"
        requireView().findViewById<ShapeTextView>(R.id.group_member_count_tv).text =
            "${info.group_buy.title}"
        requireView().findViewById<TextView>(R.id.group_origin_price_tv).text =
            "原价：${info.group_buy.price_origin}金币"
        requireView().findViewById<TextView>(R.id.group_success_count_tv).text =
            "已有${info.group_buy.sales}人拼团成功"
        requireView().findViewById<TextView>(R.id.title_tv).text = "${info.group_buy.title}"
        // Status 1 and 2 get fixed labels, and every other value, including 0, falls to the else
        // label.
        requireView().findViewById<TextView>(R.id.group_status_tv).text = when (info.status) {
            1 -> "拼团成功"
            2 -> "拼团已过期"
            else -> "拼团中"
        }
        ImageLoadUtil.loadCircle(
            context!!,
            requireView().findViewById(R.id.group_leader_iv),
            info.head.head!!
        )
        val iv1 = requireView().findViewById<ImageView>(R.id.member1_iv)
        val iv2 = requireView().findViewById<ImageView>(R.id.member2_iv)
        val iv3 = requireView().findViewById<ImageView>(R.id.member3_iv)
        val iv4 = requireView().findViewById<ImageView>(R.id.member4_iv)
        val ivs = arrayOf(iv1, iv2, iv3, iv4)

        // Only the first four entries fill the four avatar slots, and extra entries are ignored. A
        // member whose user or head is null leaves its slot unchanged.
        info.details.forEachIndexed { index, memberBean ->
            if (index < 4) {
                memberBean.user?.head?.let {
                    ImageLoadUtil.loadCircle(
                        context!!,
                        ivs[index],
                        it
                    )
                }
            }
        }

        requireView().findViewById<TextView>(R.id.group_left_count_tv).text = "${info.lack}"

        // Cancels any earlier timer so that re-rendering after a re-fetch does not run two
        // countdowns at once.
        dispose(mCountDownDis)
        val remainMs = info.countdown
        // Emits ticks 0 to countdown-1, one per second, starting immediately, and the label shows
        // countdown minus the tick. For example, a countdown of 3 shows 3, 2, 1, then completes
        // and closes the activity. A countdown of 0 emits nothing and completes at once.
        mCountDownDis = Flowable.intervalRange(
            0,
            remainMs,
            0,
            1,
            TimeUnit.SECONDS
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                requireView().findViewById<TextView>(R.id.count_down_tv).text =
                    "${DateUtil.countDownFormat(remainMs - it)}"
            }.doOnComplete {
                ToastUtil.showShortToast(context!!, "拼团已超时")
                activity?.finish()
            }.subscribe()

        // Status 0 and unknown values keep the button active through setInvalidStatus. Status 1
        // hides the countdown, clears the click handler and closes the activity. Status 2 only
        // relabels the button and clears its click handler.
        when (info.status) {
            0 -> {
                setInvalidStatus(info)
            }
            1 -> {
                requireView().findViewById<ShapeTextView>(R.id.action_tv).text = "拼团成功"
                requireView().findViewById<LinearLayout>(R.id.count_down_ll).visibility = View.GONE
                requireView().findViewById<ShapeTextView>(R.id.action_tv).setOnClickListener(null)
                activity?.finish()
            }
            2 -> {
                requireView().findViewById<ShapeTextView>(R.id.action_tv).text = "拼团已过期"
                requireView().findViewById<ShapeTextView>(R.id.action_tv).setOnClickListener(null)
            }

            else -> {
                setInvalidStatus(info)
            }
        }
    }

    /**
     * The joined flag decides both the label and the click action: 0 opens the pay dialog, and any
     * other value opens the invite dialog with the lack count and the share fields.
     */
    private fun setInvalidStatus(info: GroupInfoBean) {
        requireView().findViewById<ShapeTextView>(R.id.action_tv).text =
            if (info.joined == 0) "支付团费" else "邀请好友参团"
        requireView().findViewById<ShapeTextView>(R.id.action_tv).setOnClickListener {
            if (info.joined == 0) {
                PayGroupDialogFragment.newInstance()
                    .show(childFragmentManager, "PayGroupDialogFragment")
            } else {
                MemberDialogUtil.showInviteGroupDialog(
                    context!!,
                    info.lack,
                    info.share_link,
                    info.share_title,
                    info.share_img,
                    info.share_desc
                )
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JoinGroupSuccess) {//参团成功
        viewModel.getMyGroup()
    }

    /**
     * Only a pay result with code 0 triggers a re-fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayResultEvent) {
        if (event.code == 0) {
            viewModel.getMyGroup()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onViewCreated, so events can still arrive after the view
        // is destroyed, until the fragment itself is destroyed.
        EventBusUtil.unRegister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops the timer when the view goes away, because its callbacks call requireView().
        dispose(mCountDownDis)
    }

    /**
     * Accepts null and skips a subscription that is already disposed, so it can be called
     * repeatedly.
     */
    private fun dispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }

}
