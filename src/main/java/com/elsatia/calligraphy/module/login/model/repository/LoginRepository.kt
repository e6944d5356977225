/*
 * Wraps ILoginService for the login screens. Each method passes its argument unchanged to the
 * endpoint of the same name and returns that Observable without subscribing to it, so the caller
 * picks the threads and handles errors.
 */
package com.elsatia.calligraphy.module.login.model.repository

import android.content.Context

import com.elsatia.calligraphy.module.login.model.api.ILoginService
import com.elsatia.calligraphy.module.login.model.bean.LoginResBean
import com.elsatia.calligraphy.net.BaseRepository
import com.elsatia.calligraphy.net.BaseResponse

import io.reactivex.Observable

class LoginRepository(context: Context) : BaseRepository<ILoginService>(context) {
    /**
     * Supplies the ILoginService class object that BaseRepository asks for.
     */
    override fun getServiceClass(): Class<ILoginService> = ILoginService::class.java

    fun getSmsCode(phone: String): Observable<BaseResponse<Any>> =
        getService().getSmsCode(phone)

    /**
     * Retrofit sends each key of params as a form field name, so keys must match what the endpoint
     * expects; this holds for every method below that takes a map.
     */
    fun loginByPsw(params: Map<String, String>): Observable<BaseResponse<LoginResBean>> =
        getService().loginByPsw(params)

    fun checkPhone(params: Map<String, String>): Observable<BaseResponse<LoginResBean>> =
        getService().checkPhone(params)

    fun registerOrSetPsw(params: Map<String, String>): Observable<BaseResponse<LoginResBean>> =
        getService().registerOrSetPsw(params)

    fun registerByQQ(params: Map<String, String>): Observable<BaseResponse<LoginResBean>> =
        getService().registerByQQ(params)

    fun registerByWechat(params: Map<String, String>): Observable<BaseResponse<LoginResBean>> =
        getService().registerByWechat(params)

    fun closeAccount(params: Map<String, String>): Observable<BaseResponse<Any>> =
        getService().closeAccount(params)
}
