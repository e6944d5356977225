/*
 * Handles clicks on a VIP plan row in the list. It sends the tapped model's data id to the
 * fragment's view model to mark that plan selected, and the resulting state change makes
 * invalidate rebuild the models.
 */
package com.elsatia.calligraphy.module.member.fragment

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.elsatia.calligraphy.module.member.adapter.item.VipInfoItem
import com.elsatia.calligraphy.module.member.adapter.item.VipInfoItemModel_
import com.elsatia.calligraphy.module.member.model.bean.VipInfoBean

internal class MemberFragmentEpoxyControllerSpecialInlinedForEachLambda1x1(
    private val vipInfoBean: VipInfoBean,
    private val outer: MemberFragmentEpoxyControllerClosure,
    private val controller: EpoxyController
) : OnModelClickListener<VipInfoItemModel_, VipInfoItem> {
    override fun onClick(
        model: VipInfoItemModel_,
        item: VipInfoItem,
        view: View,
        position: Int
    ) {
        // The id comes from the clicked model, so the selection follows the row the user tapped.
        outer.fragment.viewModel.setVipItemSelectState(model.data().id)
    }
}
