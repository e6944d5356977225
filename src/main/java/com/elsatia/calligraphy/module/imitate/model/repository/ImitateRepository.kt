/*
 * Wraps calls on the imitate service interface so that each method returns that service's RxJava
 * Observable of a BaseResponse as it comes back, with no mapping, caching or error handling added.
 * The base repository receives the interface class through getServiceClass and hands out the
 * service instance through getService(). Each method then forwards its arguments to one service
 * call. Subscribing, threading and reading the response are all left to the caller.
 */
package com.elsatia.calligraphy.module.imitate.model.repository

import android.content.Context

import com.elsatia.calligraphy.module.home.model.bean.BannerBean
import com.elsatia.calligraphy.module.imitate.model.api.IImitateService
import com.elsatia.calligraphy.module.imitate.model.bean.ChineseBean
import com.elsatia.calligraphy.module.imitate.model.bean.ContentImgBean
import com.elsatia.calligraphy.module.imitate.model.bean.ContentVideoBean
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateCateBean
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateCategoryBean
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateContentResBean
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateVideoBean
import com.elsatia.calligraphy.module.search.model.bean.ImitateResBean
import com.elsatia.calligraphy.net.BaseRepository
import com.elsatia.calligraphy.net.BaseResponse

import io.reactivex.Observable

class ImitateRepository(context: Context) : BaseRepository<IImitateService>(context) {
    /**
     * The base repository learns which interface to build from this, and every getService() call
     * below depends on it.
     */
    override fun getServiceClass(): Class<IImitateService> = IImitateService::class.java

    fun getImitateCategory(): Observable<BaseResponse<List<ImitateCategoryBean>>> =
            getService().getImitateCategory()


    /**
     * The query map is passed through untouched, so its keys and values must already match what
     * the service call expects.
     */
    fun getImitate(param: Map<String, String>): Observable<BaseResponse<ImitateResBean>> {
        return getService().getImitate(param)
    }

    /**
     * The id strings here and below are forwarded unchecked, so an empty id still produces a
     * request.
     */
    fun getImitateContents(imitateId: String): Observable<BaseResponse<ImitateContentResBean>> {
        return getService().getImitateContents(imitateId)
    }

    fun getContentImgs(courseId: String): Observable<BaseResponse<List<ContentImgBean>>> =
            getService().getContentImgs(courseId)

    //视频信息
    fun getContentVideo(videoId: String, type: String): Observable<BaseResponse<ContentVideoBean>> =
        getService().getContentVideo(videoId, type)

    fun getChinese(cateId: String):
            Observable<BaseResponse<List<ChineseBean>>> = getService().getChinese(cateId)

    fun getExpert(video_id: String):
            Observable<BaseResponse<List<ImitateCateBean>>> = getService().getExpert(video_id)

    fun getClassic(video_id: String):
            Observable<BaseResponse<List<ImitateVideoBean>>> = getService().getClassic(video_id)

    //视频列表 - 变体
    fun getChange(video_id: String):
            Observable<BaseResponse<List<ImitateVideoBean>>> = getService().getChange(video_id)

    /**
     * This calls getClassic on the service, not a separate method, so for the same video_id it
     * yields that method's list.
     */
    fun getChineseGrade(video_id: String): Observable<BaseResponse<List<ImitateVideoBean>>> =
        getService().getClassic(video_id)

    /**
     * This fetches banner beans from the home module through the imitate service, passing type
     * unchanged.
     */
    fun getAdByType(type: String): Observable<BaseResponse<List<BannerBean>>> =
        getService().getAdByType(type)
}
