/*
 * Declares the chainable setters for a model of an order status item: the id overloads, listeners
 * for bind, unbind and the two kinds of visibility change, a span-size callback and the
 * OrderDetailBean data. Every method returns the builder so calls can be chained, and each
 * listener is typed to OrderDetailStatusItemModel_ and OrderDetailStatusItem.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.mall.model.bean.OrderDetailBean;

public interface OrderDetailStatusItemModelBuilder {
  OrderDetailStatusItemModelBuilder id(long id);

  OrderDetailStatusItemModelBuilder id(long id1, long id2);

  OrderDetailStatusItemModelBuilder id(CharSequence key);

  /**
   * One leading key plus any number of further keys together form a single id.
   */
  OrderDetailStatusItemModelBuilder id(CharSequence key1, CharSequence... key2);

  OrderDetailStatusItemModelBuilder id(Number... ids);

  OrderDetailStatusItemModelBuilder id(CharSequence key1, long id2);

  OrderDetailStatusItemModelBuilder onBind(
      OnModelBoundListener<OrderDetailStatusItemModel_, OrderDetailStatusItem> listener);

  OrderDetailStatusItemModelBuilder onUnbind(
      OnModelUnboundListener<OrderDetailStatusItemModel_, OrderDetailStatusItem> listener);

  OrderDetailStatusItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderDetailStatusItemModel_, OrderDetailStatusItem> listener);

  OrderDetailStatusItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderDetailStatusItemModel_, OrderDetailStatusItem> listener);

  OrderDetailStatusItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * This is the only content setter declared here; unlike the product model, there is no index
   * setter.
   */
  OrderDetailStatusItemModelBuilder data(OrderDetailBean data);
}
