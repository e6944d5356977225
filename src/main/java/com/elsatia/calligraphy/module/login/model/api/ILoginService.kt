package com.elsatia.calligraphy.module.login.model.api

import com.elsatia.calligraphy.module.login.model.bean.LoginResBean
import com.elsatia.calligraphy.net.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * @Description 登录相关接口
 */
interface ILoginService {
    /**
     * 获取验证码
     */
    @POST("api/tools/smscode")
    @FormUrlEncoded
    fun getSmsCode(@Field("phone") phone: String): Observable<BaseResponse<Any>>

    /**
     * 密码登录
     */
    @POST("api/login/password")
    @FormUrlEncoded
    fun loginByPsw(@FieldMap params: Map<String, String>): Observable<BaseResponse<LoginResBean>>

    /**
     * 检查手机号是否存在
     */
    @POST("api/register/check_phone")
    @FormUrlEncoded
    fun checkPhone(@FieldMap params: Map<String, String>): Observable<BaseResponse<LoginResBean>>

    /**
     * 手机号设置密码或者注册
     */
    @POST("api/register/phone")
    @FormUrlEncoded
    fun registerOrSetPsw(@FieldMap params: Map<String, String>): Observable<BaseResponse<LoginResBean>>

    /**
     * QQ注册
     */
    @POST("api/login/qq")
    @FormUrlEncoded
    fun registerByQQ(@FieldMap params: Map<String, String>): Observable<BaseResponse<LoginResBean>>

    /**
     * 微信注册
     */
    @POST("api/login/wechat")
    @FormUrlEncoded
    fun registerByWechat(@FieldMap params: Map<String, String>): Observable<BaseResponse<LoginResBean>>

    /**
     * 注销用户
     */
    @POST("api/tools/delete_account")
    @FormUrlEncoded
    fun closeAccount(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>
}
