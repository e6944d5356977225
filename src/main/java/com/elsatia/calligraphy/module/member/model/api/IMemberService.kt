/*
 * Declares the Retrofit HTTP endpoints for the member area: invite statistics and records, balance
 * and withdrawals, VIP group-buy offers, joining and payment, and recharge payment data. Every
 * method returns a cold RxJava Observable that wraps BaseResponse, so a request runs only when a
 * caller subscribes. The generic payload type decides what the configured converter parses the
 * body into.
 */
package com.elsatia.calligraphy.module.member.model.api

import com.elsatia.calligraphy.module.member.model.bean.BalanceBean
import com.elsatia.calligraphy.module.member.model.bean.GroupInfoBean
import com.elsatia.calligraphy.module.member.model.bean.InviteRecordResBean
import com.elsatia.calligraphy.module.member.model.bean.InviteSummaryBean
import com.elsatia.calligraphy.module.member.model.bean.PayByCardResBean
import com.elsatia.calligraphy.module.member.model.bean.RechargeInfoBean
import com.elsatia.calligraphy.module.member.model.bean.VipInfoBean
import com.elsatia.calligraphy.module.member.model.bean.WithdrawRecordResBean
import com.elsatia.calligraphy.module.pay.WechatPayBean
import com.elsatia.calligraphy.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IMemberService {
    /**
     * 用户中心
     */
    @GET("api/user/invite")
    fun getInviteSummary(@Query("type") type: String): Observable<BaseResponse<InviteSummaryBean>>

    /**
     * Uses the same endpoint as getInviteSummary, but adds a page query and parses the body as
     * InviteRecordResBean instead.
     */
    @GET("api/user/invite")
    fun getInviteRecord(@Query("page") page: String, @Query("type") type: String): Observable<BaseResponse<InviteRecordResBean>>

    /**
     * The leading slash makes Retrofit resolve the path from the host root and drop any path in
     * the base URL. The same holds for withdraw and getGroupMeta.
     */
    @GET("/api/withdraw")
    fun getWithdrawRecord(@Query("page") page: String): Observable<BaseResponse<WithdrawRecordResBean>>

    @FormUrlEncoded
    @POST("/api/withdraw")
    fun withdraw(@Field("amount") amount: String, @Field("alipay") alipay: String): Observable<BaseResponse<Any>>

    @GET("api/user/balance")
    fun getBalance(): Observable<BaseResponse<BalanceBean>>

    /**
     * 拼团VIP相关
     */
    @GET("api/vip_group_buy")
    fun getVipInfo(@Query("type") type: String,
                   @Query("filter") filter: String,
                   @Query(" platform") platform: String
    ): Observable<BaseResponse<List<VipInfoBean>>>

    @GET("api/vip_group_buy/order")
    fun getMyGroup(): Observable<BaseResponse<GroupInfoBean>>

    @FormUrlEncoded
    @POST("api/vip_group_buy/coupon")
    fun payVipByCard(@Field("card") card: String, @Field("password") password: String):
            Observable<BaseResponse<PayByCardResBean>>

    @FormUrlEncoded
    @POST("api/vip_group_buy/join")
    fun joinGroup(@Field("vip_order_id") vip_order_id: String): Observable<BaseResponse<Any>>

    /**
     * Posts to the same endpoint as startGroup, and the extra phone field is the only difference
     * in what is sent.
     */
    @FormUrlEncoded
    @POST("api/vip_group_buy/order")
    fun payVipByBalance(@Field("group_buy_id") group_buy_id: String, @Field("phone") phone: String): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("api/vip_group_buy/order")
    fun startGroup(@Field("group_buy_id") group_buy_id: String): Observable<BaseResponse<Any>>

    /**
     * Uses the same path as getVipInfo, but sends no type, filter or platform query.
     */
    @GET("api/vip_group_buy")
    fun getGroupInfo(): Observable<BaseResponse<List<VipInfoBean>>>

    @GET("/api/version/vip_group")
    fun getGroupMeta(): Observable<BaseResponse<Any>>

    /**
     * 充值相关
     **/
    @GET("api/pay/alipay")
    fun getAliPayData(@Query("recharge_id") recharge_id: String): Observable<BaseResponse<String>>

    @GET("api/pay/wechat_pay")
    fun getWechatPayData(@Query("recharge_id") recharge_id: String): Observable<BaseResponse<WechatPayBean>>

    @GET("api/recharge")
    fun getRechargeInfo(): Observable<BaseResponse<RechargeInfoBean>>
}
