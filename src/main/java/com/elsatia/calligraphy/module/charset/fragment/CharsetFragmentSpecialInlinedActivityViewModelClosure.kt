/*
 * Supplies a string key, which is the fully qualified JVM class name of viewModelClass.
 */
package com.elsatia.calligraphy.module.charset.fragment

import kotlin.reflect.KClass

class CharsetFragmentSpecialInlinedActivityViewModelClosure(private val viewModelClass: KClass<*>) : Function0<String> {
    override fun invoke(): String {
        return viewModelClass.java.name
    }
}
