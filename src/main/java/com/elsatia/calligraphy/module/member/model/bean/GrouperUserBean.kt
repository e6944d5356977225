/*
 * Holds the profile shown for a group participant. All three fields are nullable, so callers must
 * handle missing values.
 */
package com.elsatia.calligraphy.module.member.model.bean

data class GrouperUserBean(
        val head: String?,
        val id: String?,
        val name: String?
)
