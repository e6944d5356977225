/*
 * Builds the three fixed role options with ids "1" to "3" and stores them in UserState.roleBeans,
 * marking as selected the one whose number equals the logged-in user's role.
 */
package com.elsatia.calligraphy.module.home.viewmodel

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.home.model.bean.RoleBean
import com.elsatia.calligraphy.module.home.model.bean.UserState
import com.elsatia.calligraphy.module.login.model.repository.UserInfo

/**
 * Des 身份信息
 */
internal object MineViewModelGetRoleItemsClosure : Function1<UserState, UserState> {
    override fun invoke(p1: UserState): UserState {
        val items = mutableListOf<RoleBean>()
        // The fourth argument is the selected flag: true only when a user bean exists and its role
        // is 1; with no stored user, all three options start unselected.
        val role1 = RoleBean(
            "1",
            "我是学生",
            "为学生用户提供书法故事、书法知识、模拟测试等基础入门及应试内容",
            UserInfo.getUserBean()?.role == 1,
            R.mipmap.student_role_bg
        )

        val role2 = RoleBean(
            "2",
            "我是老师",
            "为老师群体用户精心开发了初级临帖教学，理论教学等课程内容提升教学方式更多元化",
            UserInfo.getUserBean()?.role == 2,
            R.mipmap.teacher_role_bg
        )
        val role3 = RoleBean(
            "3",
            "我是书法爱好者",
            "为书法爱好者精选高级临帖教学、书法印章、书法理论等内容",
            UserInfo.getUserBean()?.role == 3,
            R.mipmap.fan_role_bg
        )
        // The list replaces roleBeans entirely, so any selection made earlier by
        // MineViewModelUpdateRoleItemsClosure is recomputed from the stored user role.
        items.add(role1)
        items.add(role2)
        items.add(role3)
        return p1.copy(
            roleBeans = items
        )

    }
}
