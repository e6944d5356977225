/*
 * Pairs an ImitateBean under post_pro with a ContentResBean under lists in one immutable value.
 */
package com.elsatia.calligraphy.module.imitate.model.bean

import com.elsatia.calligraphy.module.search.model.bean.ImitateBean

data class ImitateContentResBean(
        val post_pro: ImitateBean,
        val lists: ContentResBean
)
