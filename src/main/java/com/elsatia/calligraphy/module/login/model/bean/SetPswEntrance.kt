/*
 * Lists three password-setting entry points: register, change and forget.
 */
package com.elsatia.calligraphy.module.login.model.bean

enum class SetPswEntrance{
    REGISTER,
    CHANGE,
    FORGET
}
