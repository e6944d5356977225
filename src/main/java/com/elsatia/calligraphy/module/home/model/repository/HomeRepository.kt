/*
 * Gathers home-screen calls on IHomeService: user and home info, role change, sign-in and sharing,
 * collections, history, location upload and ads. Each method forwards to getService() and returns
 * that call's result. The collection and history methods fix their type argument instead of taking
 * it from the caller.
 */
package com.elsatia.calligraphy.module.home.model.repository

import android.content.Context

import com.elsatia.calligraphy.module.home.model.api.IHomeService
import com.elsatia.calligraphy.net.BaseRepository

class HomeRepository(context: Context) :
    BaseRepository<IHomeService>(context) {


    override fun getServiceClass(): Class<IHomeService> = IHomeService::class.java

    fun getUserInfo() = getService().getUserInfo()
    fun getHomeInfo() = getService().getHomeInfo()

    fun changeRole(id: String, role: String) = getService().changeRole(id, role)

    fun getFindInfo() = getService().getFindInfo()
    fun getSignInInfo() = getService().getSignInInfo()
    fun signIn() = getService().signIn()
    fun signInShare(params: Map<String, String>) =
        getService().signInShare(params)

    fun getSignInShareInfo() = getService().getSignInShareInfo()

    /**
     * The collection getters pass "1", "2" and "3" for course, imitate and knowledge, and the
     * history getters below use the same mapping.
     */
    fun getCollectCourse() = getService().getCollectCourse("1")
    fun getCollectImitate() = getService().getCollectImitate("2")
    fun getCollectKnowledge() = getService().getCollectKnowledge("3")

    /**
     * Mirrors ActiveRepository.getActives with the same three string arguments.
     */
    fun getActives(page: String, province_id: String, type: String) =
        getService().getActives(page, province_id, type)

    fun getHistoryCourse() = getService().getHistoryCourse("1")
    fun getHistoryImitate() = getService().getHistoryImitate("2")
    fun getHistoryKnowledge() = getService().getHistoryKnowledge("3")
    fun uploadLocation(id:String,params: Map<String, String>) =getService().uploadLocation(id,params)

    fun getAdByType(type: String)=getService().getAdByType(type)

}
