/*
 * Supplies paged knowledge data by giving BaseRepository the IKnowledgeService class through
 * getServiceClass and forwarding each page request to the inherited service.
 */
package com.elsatia.calligraphy.module.knowledge.model.repository

import android.content.Context

import com.elsatia.calligraphy.module.knowledge.model.api.IKnowledgeService
import com.elsatia.calligraphy.module.knowledge.model.bean.KnowledgeResBean
import com.elsatia.calligraphy.net.BaseRepository
import com.elsatia.calligraphy.net.BaseResponse

import io.reactivex.Observable

/**
 * @desc 常识Repository
 */
class KnowledgeRepository(context: Context) : BaseRepository<IKnowledgeService>(context) {

    override fun getServiceClass(): Class<IKnowledgeService> {
        return IKnowledgeService::class.java
    }

    /**
     * Forwards the page unchanged and applies no scheduler here, so the caller decides where the
     * request runs.
     */
    fun getKnowledge(page: String) : Observable<BaseResponse<KnowledgeResBean>> {
        return service.getKnowledge(page)
    }
}
