/*
 * Keeps the signed-in user's state in one process-wide object: a token read and written through a
 * Preference delegate under key "token" with an empty default, plus user and location beans held
 * in memory. Only saveToken writes the token, and it posts an event on each change.
 */
package com.elsatia.calligraphy.module.login.model.repository

import com.elsatia.calligraphy.CalligraphyApplication
import com.elsatia.calligraphy.module.home.model.bean.UserBean
import com.elsatia.calligraphy.module.home.model.bean.UserLocationBean
import com.elsatia.calligraphy.module.login.event.LoginSuccessEvent
import com.elsatia.calligraphy.module.login.event.LogoutEvent
import com.elsatia.calligraphy.util.EventBusUtil
import com.elsatia.calligraphy.util.Preference

object UserInfo {

    /**
     * Renames the generated getter so it does not clash on the JVM with the explicit getToken()
     * below; userBean's accessors are renamed for the same reason.
     */
    @get:JvmName("token")
    var token: String by Preference(CalligraphyApplication.instance, "token", "")
        private set

    private var isLogin = false

    // 用户信息
    var userBean: UserBean? = null
        @JvmName("userBean") get
        @JvmName("userBean") set
    // 用户位置信息
    var userLocationBean: UserLocationBean? = null
        @JvmName("userLocationBean") get

    fun getToken() = token
    fun getUserBean() = userBean
    fun setUserBean(userBean: UserBean?) { this.userBean = userBean }
    fun getUserLocationBean() = userLocationBean

    fun saveToken(token: String) {
        this.token = token
        // The token is stored before the event is posted, so subscribers that call isLogin() see
        // the new value; an empty token also drops the cached userBean.
        if (token.isNotEmpty()) {
            isLogin = true
            EventBusUtil.post(LoginSuccessEvent())
        } else {
            isLogin = false
            userBean = null
            EventBusUtil.post(LogoutEvent())
        }
    }

    fun isLogin(): Boolean {
        return this.token.isNotEmpty()
    }
}
