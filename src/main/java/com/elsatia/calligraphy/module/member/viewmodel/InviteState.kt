/*
 * Immutable MvRx state for the invite screens: a summary, withdraw records, register and pay
 * invite records, a balance, and a withdraw request. Each section pairs a stored value or list
 * with an Async request status that starts as Uninitialized. Each of the three paged record lists
 * also has a hasMore flag that starts true.
 */
package com.elsatia.calligraphy.module.member.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.module.member.model.bean.BalanceBean
import com.elsatia.calligraphy.module.member.model.bean.InviteRecordBean
import com.elsatia.calligraphy.module.member.model.bean.InviteRecordResBean
import com.elsatia.calligraphy.module.member.model.bean.InviteSummaryBean
import com.elsatia.calligraphy.module.member.model.bean.WithdrawBean
import com.elsatia.calligraphy.module.member.model.bean.WithdrawRecordResBean
import com.elsatia.calligraphy.net.BaseResponse

/**
 * As a data class, it is updated through copy(), so any field not named keeps its value. Lists
 * start empty and nullable beans start null.
 */
data class InviteState(
    val inviteSummaryBean: InviteSummaryBean? = null,
    val inviteSummaryReq: Async<BaseResponse<InviteSummaryBean>> = Uninitialized,
    val withdrawBeans: List<WithdrawBean> = emptyList(),
    val withdrawRecordReq: Async<BaseResponse<WithdrawRecordResBean>> = Uninitialized,
    val withdrawRecordHasMore: Boolean = true,
    val registerRecordBeans: List<InviteRecordBean> = emptyList(),
    val registerRecordReq: Async<BaseResponse<InviteRecordResBean>> = Uninitialized,
    val registerRecordHasMore: Boolean = true,
    val payRecordBeans: List<InviteRecordBean> = emptyList(),
    val payRecordReq: Async<BaseResponse<InviteRecordResBean>> = Uninitialized,
    val payRecordHasMore: Boolean = true,
    val balanceBean: BalanceBean? = null,
    val balanceReq: Async<BaseResponse<BalanceBean>> = Uninitialized,
    val withdrawReq: Async<BaseResponse<Any>> = Uninitialized
) : MvRxState
