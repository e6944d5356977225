/*
 * getServiceClass hands the interface class to BaseRepository, and both methods call the inherited
 * service directly. No threading, mapping or error handling is added, so callers get the raw
 * Observables.
 */
package com.elsatia.calligraphy.module.charset.model.repository

import android.content.Context

import com.elsatia.calligraphy.module.charset.model.api.ICharSetService
import com.elsatia.calligraphy.module.charset.model.bean.CharBean
import com.elsatia.calligraphy.module.charset.model.bean.SimpleCharBean
import com.elsatia.calligraphy.net.BaseRepository
import com.elsatia.calligraphy.net.BaseResponse

import io.reactivex.Observable

class CharSetRepository(context: Context) : BaseRepository<ICharSetService>(context) {

    override fun getServiceClass(): Class<ICharSetService> {
        return ICharSetService::class.java
    }

    /**
     * Passes text and type unchanged; the request runs only once the returned Observable is
     * subscribed.
     */
    fun getCharSet(text: String, type: String): Observable<BaseResponse<List<SimpleCharBean>>> {
        return service.getCharSet(text, type)
    }

    fun getSingleCharSet(text: String, type: String): Observable<BaseResponse<List<CharBean>>> {
        return service.getSingleCharSet(text, type)
    }
}
