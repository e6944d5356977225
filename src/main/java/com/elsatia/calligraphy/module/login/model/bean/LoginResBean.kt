/*
 * Holds the token and optional social id a login returns.
 */
package com.elsatia.calligraphy.module.login.model.bean

data class LoginResBean(val token : String,
                        val user_social_id : String?)
