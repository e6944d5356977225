package com.elsatia.calligraphy.module.search.model.api

import com.elsatia.calligraphy.module.search.model.bean.HotKeyWordBean
import com.elsatia.calligraphy.module.search.model.bean.SearchResBean
import com.elsatia.calligraphy.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * 搜索模块接口
 */
interface ISearchService {

    /**
     * 获取热门搜索词
     *
     */
    @GET("api/search/hot")
     fun getHotKeyWord(): Observable<BaseResponse<MutableList<HotKeyWordBean>>>

    /**
     * 搜索
     *
     * @param params Map<String, String>
     * @return Observable<BaseResponse<SearchResBean>>
     */
    @GET("api/search")
    fun doSearch(@QueryMap params:Map<String,String>):Observable<BaseResponse<SearchResBean>>

}
