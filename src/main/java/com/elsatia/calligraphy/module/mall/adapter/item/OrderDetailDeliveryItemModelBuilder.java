/*
 * Declares the chainable setters for configuring an OrderDetailDeliveryItemModel_. These are the
 * id overloads, the OrderDetailBean content, bound, unbound and visibility listeners typed to that
 * model and its OrderDetailDeliveryItem view, and a span-size override. Each method returns the
 * builder so calls can be chained in one expression.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.mall.model.bean.OrderDetailBean;

@SuppressWarnings("unused")
public interface OrderDetailDeliveryItemModelBuilder {
  OrderDetailDeliveryItemModelBuilder id(long id);

  OrderDetailDeliveryItemModelBuilder id(long id1, long id2);

  OrderDetailDeliveryItemModelBuilder id(CharSequence key);

  OrderDetailDeliveryItemModelBuilder id(Number... ids);

  OrderDetailDeliveryItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  OrderDetailDeliveryItemModelBuilder id(CharSequence key, long id);

  /**
   * This is the only content setter; everything else here sets identity, listeners or layout span.
   */
  OrderDetailDeliveryItemModelBuilder data(OrderDetailBean data);

  OrderDetailDeliveryItemModelBuilder onBind(OnModelBoundListener<OrderDetailDeliveryItemModel_, OrderDetailDeliveryItem> listener);

  OrderDetailDeliveryItemModelBuilder onUnbind(OnModelUnboundListener<OrderDetailDeliveryItemModel_, OrderDetailDeliveryItem> listener);

  OrderDetailDeliveryItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OrderDetailDeliveryItemModel_, OrderDetailDeliveryItem> listener);

  OrderDetailDeliveryItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<OrderDetailDeliveryItemModel_, OrderDetailDeliveryItem> listener);

  /**
   * Takes a callback that decides the span size per position instead of a fixed value.
   */
  OrderDetailDeliveryItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
