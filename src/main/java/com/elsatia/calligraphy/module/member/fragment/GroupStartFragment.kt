/*
 * Shows the group-buy start screen from the activity-scoped MemberViewModel. It requests group
 * info once in onCreate, and invalidate redraws the views from state. The start button calls
 * startGroup, and asyncSubscribe reacts to each successful startGroupReq by navigating, opening
 * the balance page or showing a toast.
 */
package com.elsatia.calligraphy.module.member.fragment

import android.graphics.Paint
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
import com.elsatia.calligraphy.base.BaseFragment
import com.elsatia.calligraphy.module.member.activity.BalanceActivity
import com.elsatia.calligraphy.module.member.event.StartGroupSuccess
import com.elsatia.calligraphy.module.member.model.bean.MemberState
import com.elsatia.calligraphy.module.member.viewmodel.MemberViewModel
import com.elsatia.calligraphy.util.EventBusUtil
import com.elsatia.calligraphy.util.ToastUtil
import kotlinx.android.synthetic.main.fragment_group_start.*

//拼团开始界面
class GroupStartFragment : BaseFragment() {

    // Scoped to the host activity, so other fragments of the same activity get this same view
    // model instance and state.
    private val viewModel: MemberViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Issued in onCreate rather than onViewCreated, so recreating the view after coming back
        // from the back stack does not fetch again.
        viewModel.getGroupInfo()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_group_start, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        back_iv.setOnClickListener {
            activity?.finish()
        }

        //给原价加中间横线
        group_origin_price_tv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        // Response codes 80000 and 80005 both lead to the grouping screen and post
        // StartGroupSuccess. 8002 closes this activity and opens the balance page. Any other code
        // only toasts the returned msg.
        asyncSubscribe(viewModel, MemberState::startGroupReq, onSuccess = {
            viewModel.resetStartGroupReqReqState()
            when (it.code) {
                80000, 80005 -> {
                    findNavController().navigate(R.id.action_groupStartFragment_to_groupingFragment)
                    EventBusUtil.post(StartGroupSuccess())
                }
                8002 -> {
                    activity?.finish()
                    BalanceActivity.toActivity(requireContext())
                }

                else -> {
                    ToastUtil.showShortToast(requireContext(), it.msg)
                }
            }
        })

    }

    override fun invalidate() {
        withState(viewModel) {

            // The loading state covers both requests. Views are filled only after neither request
            // is Loading, and only from the first group, so an empty groups list leaves them
            // untouched.
            if (it.groupInfoReq is Loading || it.startGroupReq is Loading) {
                showLoading()
            } else {
                hideLoading()
                it.groups.firstOrNull()?.let { vipInfo ->
                    group_price_tv.text = "书法APP VIP年卡 仅${vipInfo.price}金币"
                    group_member_count_tv.text = vipInfo.title.toString()
                    group_origin_price_tv.text = "原价：${vipInfo.price_origin}金币"
                    group_success_count_tv.text = "已有${vipInfo.sales}人拼团成功"
                    group_leader_coin_tv.text = vipInfo.text1

                    // Set again on every invalidate, so the click always sends the id of the group
                    // currently shown.
                    to_start_group_tv.setOnClickListener {

                        viewModel.startGroup(vipInfo.id)

                    }

                }
            }
        }

    }


}
