/*
 * Holds user information in properties that any caller can read but only this class can set. No
 * code here assigns them, so numbers stay 0 and text stays null until something fills them in.
 */
package com.elsatia.calligraphy.module.home.model.bean

/**
 * 用户信息
 */

class UserBean {

    var check_in_day: Int = 0
        private set
    var created_at: String? = null
        private set
    var email: String? = null
        private set
    var email_verified_at: String? = null
        private set
    var head: String? = null
        private set
    var id: Int = 0
        private set
    var invit_code: String? = null
        private set
    var name: String? = null
        private set
    var phone: String? = null
        private set
    var pid: String? = null
        private set
    var qq_id: String? = null
        private set
    var role: Int = 0
        private set
    var score: Int = 0
        private set
    var total: Int = 0
        private set
    var updated_at: String? = null
        private set
    var vip: Int = 0
        /**
         * Renaming the getter's JVM name to vip() avoids a JVM signature clash with the explicit
         * getVip() below.
         */
        @JvmName("vip") get
        private set
    /**
     * Returns the same value as the property.
     */
    fun getVip() = vip
    var vip_end_at: String? = null
        private set
    var wechat_id: String? = null
        private set
    /**
     * A read-only value with no setter, starting at "0".
     */
    val balance: String = "0"



}
