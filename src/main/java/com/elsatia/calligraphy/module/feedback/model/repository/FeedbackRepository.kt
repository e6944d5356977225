/*
 * Forwards each feedback call to the inherited service, whose interface type getServiceClass
 * reports. The Observables pass through with no scheduler, so callers choose the threads, as
 * FeedbackViewModel does with Schedulers.io.
 */
package com.elsatia.calligraphy.module.feedback.model.repository

import android.content.Context

import com.elsatia.calligraphy.module.feedback.model.api.IFeedBackService
import com.elsatia.calligraphy.net.BaseRepository
import com.elsatia.calligraphy.net.BaseResponse

import io.reactivex.Observable

class FeedbackRepository(context: Context) : BaseRepository<IFeedBackService>(context) {

    override fun getServiceClass(): Class<IFeedBackService> {
        return IFeedBackService::class.java
    }

    /**
     * Retrofit's Observable is cold, so no request is sent until the caller subscribes.
     */
    fun sendFeedback(params: Map<String, String>): Observable<BaseResponse<Any>> {
        return service.sendFeedback(params)
    }

    fun getFeedbackTags(): Observable<BaseResponse<List<String>>> {
        return service.getFeedbackTags()
    }
}
