/*
 * Declares the chained setters for an Epoxy model that shows an OrderDetailBean in an
 * OrderDetailCountItem view. It covers id overloads, the bean, bind and unbind listeners,
 * visibility listeners and a span size override. Each method returns the builder, so calls can be
 * chained before the model is added to a controller.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.mall.model.bean.OrderDetailBean;

public interface OrderDetailCountItemModelBuilder {
  OrderDetailCountItemModelBuilder id(long id);

  /**
   * Combines several numbers into one model id.
   */
  OrderDetailCountItemModelBuilder id(Number... ids);

  OrderDetailCountItemModelBuilder id(long id1, long id2);

  OrderDetailCountItemModelBuilder id(CharSequence key);

  OrderDetailCountItemModelBuilder id(CharSequence key1, CharSequence... key2s);

  OrderDetailCountItemModelBuilder id(CharSequence key, long id);

  /**
   * Sets the bean that the view displays.
   */
  OrderDetailCountItemModelBuilder data(OrderDetailBean data);

  OrderDetailCountItemModelBuilder onBind(
      OnModelBoundListener<OrderDetailCountItemModel_, OrderDetailCountItem> listener);

  OrderDetailCountItemModelBuilder onUnbind(
      OnModelUnboundListener<OrderDetailCountItemModel_, OrderDetailCountItem> listener);

  OrderDetailCountItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderDetailCountItemModel_, OrderDetailCountItem> listener);

  OrderDetailCountItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderDetailCountItemModel_, OrderDetailCountItem> listener);

  OrderDetailCountItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
