/*
 * Fills an Epoxy controller with the rows of the order detail screen from MyOrderState. Nothing is
 * added while the state has no detail bean. Otherwise the rows are added in this order: a status
 * row, a count row, one product row for each item, an amount row and a delivery row. Every row id
 * includes the bean's id, so rows from different orders get different ids.
 */
package com.elsatia.calligraphy.module.mall.fragment

import com.airbnb.epoxy.EpoxyController
import com.elsatia.calligraphy.module.mall.adapter.item.OrderDetailAmountItemModel_
import com.elsatia.calligraphy.module.mall.adapter.item.OrderDetailCountItemModel_
import com.elsatia.calligraphy.module.mall.adapter.item.OrderDetailDeliveryItemModel_
import com.elsatia.calligraphy.module.mall.adapter.item.OrderDetailProductItemModel_
import com.elsatia.calligraphy.module.mall.adapter.item.OrderDetailStatusItemModel_
import com.elsatia.calligraphy.module.mall.viewmodel.MyOrderState

object OrderDetailFragmentEpoxyControllerClosure : Function2<EpoxyController, MyOrderState, Unit> {
    override fun invoke(controller: EpoxyController, state: MyOrderState) {
        if(state.orderDetailBean==null){
            return
        }
        // The early return above guarantees this bean is non-null.
        val detailBean = state.orderDetailBean!!
        OrderDetailStatusItemModel_().id("orderDetailStatusItem"+detailBean.id).data(detailBean).addTo(controller)
        OrderDetailCountItemModel_().id("orderDetailCountItem"+detailBean.id).data(detailBean).addTo(controller)
        // Each product row gets the whole bean plus its position in items. Its id also adds the
        // SKU id, so order 7 with SKU 12 gives "orderDetailProductItem7-12".
        detailBean.items.forEachIndexed { index, productSKUItem ->
            OrderDetailProductItemModel_().id("orderDetailProductItem"+detailBean.id+"-"+productSKUItem.product_sku_id).data(detailBean).index(index).addTo(controller)
        }
        OrderDetailAmountItemModel_().id("orderDetailAmountItem"+detailBean.id).data(detailBean).addTo(controller)
        OrderDetailDeliveryItemModel_().id("orderDetailDeliveryItem"+detailBean.id).data(detailBean).addTo(controller)
    }
}
