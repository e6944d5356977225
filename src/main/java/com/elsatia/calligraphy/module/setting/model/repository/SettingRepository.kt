/*
 * Wraps the settings network service: each method forwards its arguments to the service from the
 * base repository and returns its Observable unchanged, leaving subscription to callers. Only file
 * upload does work first, turning each file into a binary request body.
 */
package com.elsatia.calligraphy.module.setting.model.repository

import android.content.Context

import com.elsatia.calligraphy.module.setting.model.api.ISettingService
import com.elsatia.calligraphy.module.setting.model.bean.UploadResBean
import com.elsatia.calligraphy.net.BaseRepository
import com.elsatia.calligraphy.net.BaseResponse

import io.reactivex.Observable

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class SettingRepository(context: Context) : BaseRepository<ISettingService>(context) {

    override fun getServiceClass(): Class<ISettingService> {
        return ISettingService::class.java
    }

    /**
     * 上传文件
     */
    fun uploadFile(reqFiles: Map<String, File>): Observable<BaseResponse<UploadResBean>> {
        // An empty map skips the loop, so the service receives an empty parameter map.
        val params = HashMap<String, RequestBody>()
        if (reqFiles.isNotEmpty()) {
            if (reqFiles.isNotEmpty()) {
                for (key in reqFiles.keys) {
                    val fileBody: RequestBody = (reqFiles[key] ?: error(""))
                        .asRequestBody("application/otcet-stream".toMediaTypeOrNull())
                    // The key closes the quoted part name and appends a filename attribute: key
                    // avatar with file a.png gives avatar"; filename="a.png, so a header quoting
                    // the name also carries the file name.
                    params["$key\"; filename=\"${(reqFiles[key] ?: error("")).name}"] = fileBody
                }
            }
        }
        return getService().uploadFile(params)
    }

    /**
     * 修改头像
     */
    fun changeAvatar(id: String, head: String): Observable<BaseResponse<Any>> {
        return getService().changeAvatar(id, head)
    }

    /**
     * 修改昵称
     */
    fun changeNickName(id: String, nickName: String): Observable<BaseResponse<Any>> {
        return getService().changeNickName(id, nickName)
    }
}
