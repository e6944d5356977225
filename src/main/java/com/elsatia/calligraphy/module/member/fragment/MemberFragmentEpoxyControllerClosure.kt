/*
 * Fills an Epoxy controller from MemberState, adding one VipInfoItemModel_ per vipInfoBeans entry
 * with a click listener built from that entry.
 */
package com.elsatia.calligraphy.module.member.fragment

import com.airbnb.epoxy.EpoxyController
import com.elsatia.calligraphy.module.member.adapter.item.VipInfoItemModel_
import com.elsatia.calligraphy.module.member.model.bean.MemberState

class MemberFragmentEpoxyControllerClosure(internal val fragment: MemberFragment) :
    Function2<EpoxyController, MemberState, Unit> {

    override fun invoke(controller: EpoxyController, state: MemberState) {
        state.vipInfoBeans.forEach {
            // Epoxy ids come from the bean id, so two beans sharing an id yield duplicate ids.
            VipInfoItemModel_()
                .id("vipInfoItem${it.id}")
                .data(it)
                .clickListener(MemberFragmentEpoxyControllerSpecialInlinedForEachLambda1x1(it, this, controller))
                .addTo(controller)
        }
    }
}
