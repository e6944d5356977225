/*
 * Declares the Retrofit HTTP calls for settings: one multipart upload and two user updates, each
 * emitted as an RxJava Observable of BaseResponse.
 */
package com.elsatia.calligraphy.module.setting.model.api

import com.elsatia.calligraphy.module.setting.model.bean.UploadResBean
import com.elsatia.calligraphy.net.BaseResponse

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface ISettingService {

    /**
     * Each map entry becomes one multipart part, named by its map key.
     */
    @Multipart
    @POST("api/tools/upload")
    fun uploadFile(@PartMap fileMaps: HashMap<String, RequestBody>): Observable<BaseResponse<UploadResBean>>

    @PUT("api/user/{id}")
    fun changeNickName(@Path("id")id:String,@Query("name")nickName:String):Observable<BaseResponse<Any>>

    /**
     * Uses the same endpoint as changeNickName but sends only the head query parameter.
     */
    @PUT("api/user/{id}")
    fun changeAvatar(@Path("id")id:String,@Query("head")head:String):Observable<BaseResponse<Any>>

}
