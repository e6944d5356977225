/*
 * Wraps ICollectService to collect an item, passing the id and type straight through and returning
 * the service call's result.
 */
package com.elsatia.calligraphy.module.home.model.repository

import android.content.Context

import com.elsatia.calligraphy.module.home.model.api.ICollectService
import com.elsatia.calligraphy.net.BaseRepository

class CollectRepository(context: Context) :
    BaseRepository<ICollectService>(context) {


    override fun getServiceClass(): Class<ICollectService> = ICollectService::class.java

    fun collect(id: String, type: String) = getService().collect(id, type)


}
