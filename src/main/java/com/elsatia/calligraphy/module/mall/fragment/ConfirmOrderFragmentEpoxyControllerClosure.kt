/*
 * Builds the confirm-order list by adding Epoxy models to the given controller from a
 * ConfirmOrderState: an address row, a count of SKUs, one product row per SKU, an amount summary
 * and, when a balance is present, a balance row. Tapping the address row opens AddressActivity for
 * a result, and an OK result hands the returned AddressBean to the fragment's view model through
 * setAddress.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.content.Intent
import com.airbnb.epoxy.EpoxyController
import com.elsatia.calligraphy.activityresult.Result
import com.elsatia.calligraphy.activityresult.ResultObserver
import com.elsatia.calligraphy.activityresult.RxActivityResult
import com.elsatia.calligraphy.module.mall.activity.AddressActivity
import com.elsatia.calligraphy.module.mall.adapter.item.ConfirmAddressItemModel_
import com.elsatia.calligraphy.module.mall.adapter.item.ConfirmOrderAmountItemModel_
import com.elsatia.calligraphy.module.mall.adapter.item.ConfirmOrderBalanceItemModel_
import com.elsatia.calligraphy.module.mall.adapter.item.ConfirmOrderCountItemModel_
import com.elsatia.calligraphy.module.mall.adapter.item.ConfirmProductItemModel_
import com.elsatia.calligraphy.module.mall.model.bean.AddressBean
import com.elsatia.calligraphy.module.mall.viewmodel.ConfirmOrderState

internal class ConfirmOrderFragmentEpoxyControllerClosure(private val fragment: ConfirmOrderFragment) :
    Function2<EpoxyController, ConfirmOrderState, Unit> {
    override fun invoke(controller: EpoxyController, state: ConfirmOrderState) {
        val skuBeans = state.skuBeans
        // Returning here adds no model at all, so a null or empty SKU list leaves the list blank,
        // with no address row either.
        if (skuBeans.isNullOrEmpty()) return

        // 地址
        ConfirmAddressItemModel_().id("confirmAddressItem").data(state.address)
            .clickListener { model, parentView, clickedView, position ->
                val intent = Intent(fragment.context, AddressActivity::class.java)
                // The result arrives later through the ResultObserver, so the address is set only
                // after AddressActivity finishes.
                RxActivityResult.on(fragment.context).startIntent(intent).subscribe(object : ResultObserver() {
                    override fun onNext(result: Result) {
                        super.onNext(result)
                        // A result that is not OK, for example a cancelled pick, leaves the
                        // current address untouched.
                        if (result.isOK) {
                            val addressBean = result.data().getSerializableExtra("address") as AddressBean
                            fragment.viewModel.setAddress(addressBean)
                        }
                    }
                })
            }.addTo(controller)

        // 订单商品数量
        ConfirmOrderCountItemModel_().id("confirmOrderCountItem").data(state.skuBeans.size).addTo(controller)

        // Each product id includes product_sku_id, so every SKU row gets its own Epoxy id and can
        // be diffed separately.
        for (confirmSkuBean in state.skuBeans) {
            // 下单商品
            ConfirmProductItemModel_().id("confirmProductItem${confirmSkuBean.product_sku_id}").data(confirmSkuBean)
                .addTo(controller)
        }

        ConfirmOrderAmountItemModel_().id("confirmOrderAmountItem").data(state.skuBeans).addTo(controller)
        // The balance row also gets the SKU list, and it is skipped whenever balanceBean is null.
        state.balanceBean?.let {
            ConfirmOrderBalanceItemModel_().id("confirmOrderBalanceItem").skus(state.skuBeans).balance(it)
                .addTo(controller)
        }

    }
}
