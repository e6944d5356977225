package com.elsatia.calligraphy.module.member.fragment

import com.elsatia.calligraphy.module.member.model.bean.InviteSummaryBean
import com.elsatia.calligraphy.module.member.viewmodel.InviteState
import kotlin.reflect.KProperty1

/** Property reference to [InviteState.inviteSummaryBean]. */
internal object InviteFragmentInitViewClosure2 :
    KProperty1<InviteState, InviteSummaryBean?> by InviteState::inviteSummaryBean
