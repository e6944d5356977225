/*
 * Forwards activity-related calls (SMS code, registration, listings, provinces, own entries and
 * detail) to the IActiveService obtained from BaseRepository, and returns each service call's
 * result unchanged.
 */
package com.elsatia.calligraphy.module.home.model.repository

import android.content.Context

import com.elsatia.calligraphy.module.home.model.api.IActiveService
import com.elsatia.calligraphy.net.BaseRepository

class ActiveRepository(context: Context) :
    BaseRepository<IActiveService>(context) {


    /**
     * BaseRepository is handed this class so that getService() yields an IActiveService
     * implementation.
     */
    override fun getServiceClass(): Class<IActiveService> = IActiveService::class.java

    fun getSmsCode(phone: String) = getService().getSmsCode(phone)

    fun submitRegister(params: Map<String, String>) = getService().submitRegister(params)


    /**
     * All three filters are passed through as strings, with no paging or filtering logic applied
     * here.
     */
    fun getActives(page: String, province_id: String, type: String) =
        getService().getActives(page, province_id, type)

    fun getProvinces() = getService().getProvinces()
    fun getMyActives(page: String) = getService().getMyActives(page)
    fun getActiveDetail(id: String) = getService().getActiveDetail(id)



}
