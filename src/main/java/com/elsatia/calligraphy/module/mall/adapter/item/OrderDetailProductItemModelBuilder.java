/*
 * Declares the chained setters for OrderDetailProductItemModel_: ids, an OrderDetailBean, an int
 * index, bind, unbind and visibility listeners, and a span override. Each setter returns the
 * builder, so calls can be chained before the model is added.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.mall.model.bean.OrderDetailBean;

/**
 * A builder interface to build {@link OrderDetailProductItemModel_} instances.
 */
public interface OrderDetailProductItemModelBuilder {

    /**
     * Every id overload returns this builder type, so chaining continues after the model is
     * identified.
     */
    OrderDetailProductItemModelBuilder id(long id);

    OrderDetailProductItemModelBuilder id(long id, long id2);

    OrderDetailProductItemModelBuilder id(CharSequence id);

    OrderDetailProductItemModelBuilder id(CharSequence id, long id2);

    OrderDetailProductItemModelBuilder id(CharSequence id, CharSequence... id2);

    OrderDetailProductItemModelBuilder id(Number... ids);

    OrderDetailProductItemModelBuilder data(OrderDetailBean data);

    OrderDetailProductItemModelBuilder index(int index);

    /**
     * The listener types name OrderDetailProductItemModel_ and OrderDetailProductItem, so
     * callbacks receive the concrete model and view without a cast.
     */
    OrderDetailProductItemModelBuilder onBind(
            OnModelBoundListener<OrderDetailProductItemModel_, OrderDetailProductItem> listener);

    OrderDetailProductItemModelBuilder onUnbind(
            OnModelUnboundListener<OrderDetailProductItemModel_, OrderDetailProductItem> listener);

    OrderDetailProductItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<OrderDetailProductItemModel_, OrderDetailProductItem> listener);

    OrderDetailProductItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<OrderDetailProductItemModel_, OrderDetailProductItem> listener);

    /**
     * Set a callback to override the span size of this model.
     */
    OrderDetailProductItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
