/*
 * Turns MyOrderState into Epoxy models for the order list. Each order adds a status row, then one
 * row per SKU, then an action row, in that order. All clicks go back to OrderListFragment. They
 * open OrderDetailActivity, call doPay, or ask the view model to edit the order with "cancel",
 * "refund" or "received".
 */
package com.elsatia.calligraphy.module.mall.fragment

import com.airbnb.epoxy.EpoxyController
import com.elsatia.calligraphy.module.mall.activity.OrderDetailActivity
import com.elsatia.calligraphy.module.mall.adapter.item.OrderActionItemModel_
import com.elsatia.calligraphy.module.mall.adapter.item.OrderSkuItemModel_
import com.elsatia.calligraphy.module.mall.adapter.item.OrderStatusItemModel_
import com.elsatia.calligraphy.module.mall.viewmodel.MyOrderState

/**
 * Implemented as a Function2 so it can be passed wherever a builder taking the controller and the
 * current state is expected.
 */
internal class OrderListFragmentEpoxyControllerClosure(private val fragment: OrderListFragment) : Function2<EpoxyController, MyOrderState, Unit> {
    override fun invoke(ctrl: EpoxyController, orderState: MyOrderState) {
        // Every id contains the order id, so the rows of different orders stay apart. An empty
        // orders list adds no models.
        orderState.orders.forEach { orderBean ->
            OrderStatusItemModel_()
                    .id("orderStatusItem${orderBean.id}")
                    .data(orderBean)
                    .clickListener { model, _, _, _ ->
                        OrderDetailActivity.toActivity(fragment.context!!, model.data().id)
                    }
                    .addTo(ctrl)
            // Each SKU row is bound to the whole order plus its index. Its id joins the order id
            // and product_sku_id, so order 7 with SKU 12 gives orderSkuItem7-12.
            orderBean.items.forEachIndexed { index, bean ->
                OrderSkuItemModel_()
                        .id("orderSkuItem${orderBean.id}-${bean.product_sku_id}")
                        .data(orderBean)
                        .index(index)
                        .clickListener { model, _, _, _ ->
                            OrderDetailActivity.toActivity(fragment.context!!, model.data().id)
                        }
                        .addTo(ctrl)
            }
            // Every action listener ignores the view and position arguments and uses only the id
            // of the bound order.
            OrderActionItemModel_()
                    .id("orderActionItem${orderBean.id}")
                    .data(orderBean)
                    .detailClickListener { item, view, clickedView, position ->
                        OrderDetailActivity.toActivity(fragment.context!!, item.data().id)
                    }
                    .cancelClickListener { item, view, clickedView, position ->
                        fragment.viewModel.editOrder(item.data().id, "cancel")
                    }
                    .payClickListener { item, view, clickedView, position ->
                        fragment.doPay(item.data().id)
                    }
                    .drawbackClickListener { item, view, clickedView, position ->
                        fragment.viewModel.editOrder(item.data().id, "refund")
                    }
                    .confirmClickListener { item, view, clickedView, position ->
                        fragment.viewModel.editOrder(item.data().id, "received")
                    }
                    .addTo(ctrl)
        }

    }

}
