/*
 * Reducer that marks as selected the role whose id equals the given string and clears the flag on
 * every other role.
 */
package com.elsatia.calligraphy.module.home.viewmodel

import com.elsatia.calligraphy.module.home.model.bean.UserState

/**
 * Des  找到选中身份
 */
internal class MineViewModelUpdateRoleItemsClosure(private val role: String) : Function1<UserState, UserState> {
    override fun invoke(p1: UserState): UserState {
        val items = p1.roleBeans.toMutableList()
        items.forEach { bean ->
            p1.roleBeans.indexOf(bean).let {
                // Each bean is replaced at its position by a copy with isSelected recomputed; for
                // role "4", no id matches, so all options end up unselected.
                items[it] = bean.copy(
                    isSelected = bean.id == role
                )
            }
        }
        return p1.copy(
            roleBeans = items
        )
    }
}
