/*
 * Success callback; contravariant T lets a handler for a supertype accept subtypes.
 */
package com.elsatia.calligraphy.net

interface IResSuccess<in T> {
    fun onSuccess(t: T)
}
