package com.elsatia.calligraphy.module.login.model.repository

import com.elsatia.calligraphy.CalligraphyApplication
import com.elsatia.calligraphy.module.home.model.bean.UserBean
import com.elsatia.calligraphy.module.home.model.bean.UserLocationBean
import com.elsatia.calligraphy.module.login.event.LoginSuccessEvent
import com.elsatia.calligraphy.module.login.event.LogoutEvent
import com.elsatia.calligraphy.util.EventBusUtil
import com.elsatia.calligraphy.util.Preference

object UserInfo {

    var token: String by Preference(CalligraphyApplication.instance, "token", "")
        private set

    private var isLogin = false

    // 用户信息
    var userBean: UserBean? = null
    // 用户位置信息
    var userLocationBean: UserLocationBean? = null

    fun saveToken(token: String) {
        this.token = token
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
