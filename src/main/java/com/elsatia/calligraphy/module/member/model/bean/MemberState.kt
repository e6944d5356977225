package com.elsatia.calligraphy.module.member.model.bean

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.net.BaseResponse

/**
 * Vip模块所用state
 */
data class MemberState(
    val vipInfoBeans: List<VipInfoBean> = emptyList(),
    val vipInfoReq: Async<BaseResponse<List<VipInfoBean>>> = Uninitialized, //vip信息api

    val payVipReq: Async<BaseResponse<Any>> = Uninitialized,   //buy vip请求
    val payVipByCardReq: Async<BaseResponse<PayByCardResBean>> = Uninitialized,   //buy vip by card请求
    val payByCardResBean: PayByCardResBean? = null,

    //Recharge
    val rechargeInfoReq: Async<BaseResponse<RechargeInfoBean>> = Uninitialized, //充值类型详情信息


    val rechargeInfoBean: RechargeInfoBean? = null, //充值信息

    //Group
    val groupInfoReq: Async<BaseResponse<List<VipInfoBean>>> = Uninitialized,   //分组列表api
    val groups: List<VipInfoBean> = emptyList(),    //分组列表api数据源
    val groupMetaReq: Async<BaseResponse<Any>> = Uninitialized,               //分组Meta api
    val startGroupReq: Async<BaseResponse<Any>> = Uninitialized,            //创建分组api
    val myGroupReq: Async<BaseResponse<GroupInfoBean>> = Uninitialized,     //我的分组信息api
    val myGroupInfoBean: GroupInfoBean? = null,                             //我的分组信息api数据源

    val joinGroupReq: Async<BaseResponse<Any>> = Uninitialized  //加入分组请求
) : MvRxState
