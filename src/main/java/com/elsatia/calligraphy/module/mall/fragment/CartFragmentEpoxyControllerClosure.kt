/*
 * Builds the cart list for an Epoxy controller from a CartState, adding one CartItemModel_ per
 * cart item. Each model's check, minus and plus clicks call back into the owning CartFragment.
 * Nothing is added when the item list is null or empty.
 */
package com.elsatia.calligraphy.module.mall.fragment

import com.airbnb.epoxy.EpoxyController
import com.elsatia.calligraphy.module.mall.adapter.item.CartItemModel_
import com.elsatia.calligraphy.module.mall.viewmodel.CartState

class CartFragmentEpoxyControllerClosure(private val fragment: CartFragment) : (EpoxyController, CartState) -> Unit {
    override fun invoke(epoxyController: EpoxyController, state: CartState) {
        val cartItems = state.cartItems
        // With no items no models are added, so the controller renders an empty list.
        if (cartItems == null || cartItems.isEmpty()) {
            return
        }
        for (bean in cartItems) {
            CartItemModel_()
                .apply {
                    // Epoxy diffs models by id, so ids must be unique and stable; an item with id
                    // 7 gets the id cartItem7.
                    id("cartItem${bean.id}")
                    data(bean)
                    checkClickListener { model, parentView, clickedView, position ->
                        val clickedBean = model.data()
                        // Click handlers read the item from the clicked model rather than the loop
                        // variable.
                        fragment.processSingleCheck(clickedBean)
                    }
                    minusClickListener { model, parentView, clickedView, position ->
                        val clickedBean = model.data()
                        fragment.editCount(clickedBean, -1)
                    }
                    plusClickListener { model, parentView, clickedView, position ->
                        val clickedBean = model.data()
                        fragment.editCount(clickedBean, 1)
                    }
                }
                .addTo(epoxyController)
        }
    }
}
