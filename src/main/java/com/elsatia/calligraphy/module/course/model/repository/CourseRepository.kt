/*
 * Exposes the course endpoints by passing each call's arguments unchanged to the inherited service
 * and returning its Observable of BaseResponse as is, without subscribing to it or transforming
 * it.
 */
package com.elsatia.calligraphy.module.course.model.repository

import android.content.Context

import com.elsatia.calligraphy.module.course.model.api.ICourseService
import com.elsatia.calligraphy.module.course.model.bean.CourseBean
import com.elsatia.calligraphy.module.course.model.bean.CourseCommentResBean
import com.elsatia.calligraphy.module.course.model.bean.CourseDetailResBean
import com.elsatia.calligraphy.net.BaseRepository
import com.elsatia.calligraphy.net.BaseResponse

import io.reactivex.Observable

class CourseRepository(context: Context) :
    BaseRepository<ICourseService>(context) {
    /**
     * Supplies the ICourseService class to the BaseRepository base.
     */
    override fun getServiceClass(): Class<ICourseService> {
        return ICourseService::class.java
    }

    fun getCourses(): Observable<BaseResponse<List<CourseBean>>> {
        return service.getCourses()
    }

    fun getCourseDetail(courseId: String): Observable<BaseResponse<CourseDetailResBean>> =
        service.getCourseDetail(courseId)

    /**
     * The page is forwarded as the String it arrives as, and no paging state is kept here, so
     * callers must track which page to request next.
     */
    fun getComments(courseId: String, page: String): Observable<BaseResponse<CourseCommentResBean>> {
        return service.getComments(courseId, page)
    }

    fun sendComment(courseId: String, comment: String): Observable<BaseResponse<Any>> =
        service.sendComment(courseId, comment)

    fun sendZan(courseId: String): Observable<BaseResponse<Any>> =
        service.sendZan(courseId)
}
