/*
 * Exposes the hot-keyword and search calls as Observables, passing each straight through to the
 * inherited service with no mapping or caching.
 */
package com.elsatia.calligraphy.module.search.model.repository

import android.content.Context

import com.elsatia.calligraphy.module.search.model.api.ISearchService
import com.elsatia.calligraphy.module.search.model.bean.HotKeyWordBean
import com.elsatia.calligraphy.module.search.model.bean.SearchResBean
import com.elsatia.calligraphy.net.BaseRepository
import com.elsatia.calligraphy.net.BaseResponse

import io.reactivex.Observable

class SearchRepository(context: Context) : BaseRepository<ISearchService>(context) {
    /**
     * Tells the base class which service interface to use, matching the ISearchService type
     * argument.
     */
    override fun getServiceClass() = ISearchService::class.java

    /**
     * 获取热门搜索词
     */
    fun getHotKeyWord(): Observable<BaseResponse<MutableList<HotKeyWordBean>>> {
        // Returns the service Observable unchanged, so subscription and threading are left to the
        // caller.
        return service.getHotKeyWord()
    }

    /**
     * 搜索
     */
    fun doSearch(param: Map<String, String>): Observable<BaseResponse<SearchResBean>> {
        // The param map reaches the service as given, unchecked, so callers must build the query
        // keys.
        return service.doSearch(param)
    }
}
