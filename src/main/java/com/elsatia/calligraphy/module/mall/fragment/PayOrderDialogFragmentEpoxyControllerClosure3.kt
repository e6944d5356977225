/*
 * Turns the current PayState into Epoxy rows for the pay-order dialog: one selectable row for each
 * pay type, then a single pay button. Every click is routed back to the fragment's view model,
 * which holds the state this controller renders.
 */
package com.elsatia.calligraphy.module.mall.fragment

import com.airbnb.epoxy.EpoxyController
import com.elsatia.calligraphy.base.IBaseView
import com.elsatia.calligraphy.module.mall.adapter.item.PayOrderBtnItemModel_
import com.elsatia.calligraphy.module.mall.viewmodel.PayState
import com.elsatia.calligraphy.module.member.adapter.item.RechargePayTypeItemModel_

internal class PayOrderDialogFragmentEpoxyControllerClosure3(private val fragment: PayOrderDialogFragment) :
    Function2<EpoxyController, PayState, Unit> {
    override fun invoke(controller: EpoxyController, state: PayState) {
        // Each row id joins the prefix with the pay type's id, so rows stay distinct only while
        // those ids are; a null payInfoBean or payTypes list adds no rows.
        state.payInfoBean?.payTypes?.forEach { typeListBean ->
            RechargePayTypeItemModel_()
                .id("_pay_type_item${typeListBean.id}")
                .data(typeListBean)
                .clickListener { model, parentView, clickedView, position ->
                    fragment.viewModel.setPayTypeItemSelectState(model.data().id)
                }
                .addTo(controller)
        }

        // The pay button is added only when payInfoBean exists, and a click passes that same bean
        // to doPay.
        state.payInfoBean?.let { payInfoBean ->
            PayOrderBtnItemModel_().id("payOrderBtnItem")
                .data(payInfoBean).clickListener { model, parentView, clickedView, position ->
                    fragment.viewModel.doPay(model.data(), fragment as IBaseView)
                }.addTo(controller)
        }
    }
}
