/*
 * Wraps ICommonService to record a viewed item by id and type, returning whatever the service call
 * yields without changing it.
 */
package com.elsatia.calligraphy.module.home.model.repository

import android.content.Context

import com.elsatia.calligraphy.module.home.model.api.ICommonService
import com.elsatia.calligraphy.net.BaseRepository

class CommonRepository(context: Context) :
    BaseRepository<ICommonService>(context) {


    override fun getServiceClass(): Class<ICommonService> = ICommonService::class.java

    fun saveViewHistory(id: String, type: String) = getService().saveViewHistory(id, type)


}
