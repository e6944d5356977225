/*
 * Declares the chained setters for a model that binds an OrderDetailBean to an
 * OrderDetailAmountItem view: identity, grid span, the data and four lifecycle callbacks. Each
 * method returns the builder, so the calls can be written as one chain.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.mall.model.bean.OrderDetailBean;

/**
 * A builder interface to generate {@link OrderDetailAmountItemModel_} instances.
 */
public interface OrderDetailAmountItemModelBuilder {
    /**
     * The six id overloads take one long, several numbers, two longs, one key, several keys, or a
     * key with a long, and all of them set the model's identity.
     */
    OrderDetailAmountItemModelBuilder id(long id);

    OrderDetailAmountItemModelBuilder id(Number... ids);

    OrderDetailAmountItemModelBuilder id(long id, long id2);

    OrderDetailAmountItemModelBuilder id(CharSequence key);

    OrderDetailAmountItemModelBuilder id(CharSequence key, CharSequence... keys);

    OrderDetailAmountItemModelBuilder id(CharSequence key, long id);

    OrderDetailAmountItemModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    OrderDetailAmountItemModelBuilder data(OrderDetailBean data);

    /**
     * Callbacks are typed with the concrete model and view classes, so a callback receives those
     * types without casting.
     */
    OrderDetailAmountItemModelBuilder onBind(
            OnModelBoundListener<OrderDetailAmountItemModel_, OrderDetailAmountItem> listener);

    OrderDetailAmountItemModelBuilder onUnbind(
            OnModelUnboundListener<OrderDetailAmountItemModel_, OrderDetailAmountItem> listener);

    OrderDetailAmountItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<OrderDetailAmountItemModel_, OrderDetailAmountItem> listener);

    OrderDetailAmountItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<OrderDetailAmountItemModel_, OrderDetailAmountItem> listener);
}
