/*
 * Base for repositories that create their Retrofit service of type S at construction, using
 * RetrofitManager's shared Retrofit and the class the subclass returns.
 */
package com.elsatia.calligraphy.net

import android.content.Context
import retrofit2.Retrofit

abstract class BaseRepository<S>(context: Context) {

    companion object {
        private val TAG = javaClass.canonicalName
    }

    var context: Context
        @JvmName("context") get
    var retrofit: Retrofit
    protected var service: S
        @JvmName("service") get

    init {
        this.context = context
        this.retrofit = RetrofitManager.getRetrofit()
        // getServiceClass is called from the base initializer, before subclass properties are set,
        // so its implementation must not read them.
        service = retrofit.create(getServiceClass())
    }

    protected abstract fun getServiceClass():Class<S>

    fun getContext() = context
    protected fun getService() = service
}
