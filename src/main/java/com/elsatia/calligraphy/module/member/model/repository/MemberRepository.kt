/*
 * Gives the member screens one place to reach the remote member API, covering VIP plans, balance,
 * card, Alipay and WeChat payments, group buys, invites and withdrawals. Each method passes its
 * arguments to the IMemberService returned by the base class's getService() and hands back that
 * Observable unchanged. This class keeps no state of its own and applies no scheduler, mapping or
 * error handling, so callers must subscribe and handle both threading and failures.
 */
package com.elsatia.calligraphy.module.member.model.repository

import android.content.Context

import com.elsatia.calligraphy.module.member.model.api.IMemberService
import com.elsatia.calligraphy.module.member.model.bean.BalanceBean
import com.elsatia.calligraphy.module.member.model.bean.GroupInfoBean
import com.elsatia.calligraphy.module.member.model.bean.InviteRecordResBean
import com.elsatia.calligraphy.module.member.model.bean.InviteSummaryBean
import com.elsatia.calligraphy.module.member.model.bean.PayByCardResBean
import com.elsatia.calligraphy.module.member.model.bean.RechargeInfoBean
import com.elsatia.calligraphy.module.member.model.bean.VipInfoBean
import com.elsatia.calligraphy.module.member.model.bean.WithdrawRecordResBean
import com.elsatia.calligraphy.module.pay.WechatPayBean
import com.elsatia.calligraphy.net.BaseRepository
import com.elsatia.calligraphy.net.BaseResponse

import io.reactivex.Observable

/**
 * The Context is only passed on to BaseRepository; IMemberService as the type argument fixes the
 * return type of getService().
 */
class MemberRepository(context: Context) : BaseRepository<IMemberService>(context) {
    /**
     * Supplies the service interface class that the base repository works with; it must match the
     * type argument above.
     */
    override fun getServiceClass() = IMemberService::class.java


    /**
     * Only type varies per call; the second and third service arguments are always "1" and
     * "android".
     */
    fun getVipInfo(type: String): Observable<BaseResponse<List<VipInfoBean>>> {
        return getService().getVipInfo(type, "1", "android")
    }

    /**
     * The payload is untyped (Any), so callers must cast or ignore it.
     */
    fun getGroupMeta(): Observable<BaseResponse<Any>> {
        return getService().getGroupMeta()
    }

    fun payVipByBalance(id: String, phone: String): Observable<BaseResponse<Any>> {
        return getService().payVipByBalance(id, phone)
    }

    fun getRechargeInfo(): Observable<BaseResponse<RechargeInfoBean>> {
        return getService().getRechargeInfo()
    }

    fun getAliPayData(id: String): Observable<BaseResponse<String>> {
        return getService().getAliPayData(id)
    }

    fun getWechatPayData(id: String): Observable<BaseResponse<WechatPayBean>> {
        return getService().getWechatPayData(id)
    }

    fun payVipByCard(card: String, password: String): Observable<BaseResponse<PayByCardResBean>> {
        return getService().payVipByCard(card, password)
    }

    fun getInviteSummary(type: String): Observable<BaseResponse<InviteSummaryBean>> {
        return getService().getInviteSummary(type)
    }

    /**
     * Returns a list of VipInfoBean rather than GroupInfoBean, unlike getMyGroup below.
     */
    fun getGroupInfo(): Observable<BaseResponse<List<VipInfoBean>>> {
        return getService().getGroupInfo()
    }

    fun startGroup(group_buy_id: String): Observable<BaseResponse<Any>> {
        return getService().startGroup(group_buy_id)
    }

    fun getMyGroup(): Observable<BaseResponse<GroupInfoBean>> {
        return getService().getMyGroup()
    }

    fun joinGroup(vip_order_id: String): Observable<BaseResponse<Any>> {
        return getService().joinGroup(vip_order_id)
    }

    /**
     * The page number is sent as a string, and so is the amount in withdraw; no conversion or
     * range check happens here.
     */
    fun getWithdrawRecord(page: String): Observable<BaseResponse<WithdrawRecordResBean>> {
        return getService().getWithdrawRecord(page)
    }

    fun getInviteRecord(page: String, type: String): Observable<BaseResponse<InviteRecordResBean>> {
        return getService().getInviteRecord(page, type)
    }

    fun getBalance(): Observable<BaseResponse<BalanceBean>> {
        return getService().getBalance()
    }

    fun withdraw(amount: String, alipay: String): Observable<BaseResponse<Any>> {
        return getService().withdraw(amount, alipay)
    }

}
