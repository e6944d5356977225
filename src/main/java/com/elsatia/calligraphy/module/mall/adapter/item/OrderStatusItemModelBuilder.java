/*
 * Declares chained setters for an Epoxy model over an OrderStatusItem view, configured with an
 * OrderBean and one click handler. The other setters cover identity, lifecycle listeners and span,
 * and each returns the builder so calls chain.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.mall.model.bean.OrderBean;

/**
 * Generated file. Do not modify! */
public interface OrderStatusItemModelBuilder {

  OrderStatusItemModelBuilder id(long id);

  OrderStatusItemModelBuilder id(Number... ids);

  OrderStatusItemModelBuilder id(long id1, long id2);

  OrderStatusItemModelBuilder id(CharSequence key);

  OrderStatusItemModelBuilder id(CharSequence key1, CharSequence... key2s);

  OrderStatusItemModelBuilder id(CharSequence key, long id);

  /**
   * Bound, unbound and visibility callbacks are optional and typed to this model and view.
   */
  OrderStatusItemModelBuilder onBind(
      OnModelBoundListener<OrderStatusItemModel_, OrderStatusItem> listener);

  OrderStatusItemModelBuilder onUnbind(
      OnModelUnboundListener<OrderStatusItemModel_, OrderStatusItem> listener);

  OrderStatusItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderStatusItemModel_, OrderStatusItem> listener);

  OrderStatusItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderStatusItemModel_, OrderStatusItem> listener);

  OrderStatusItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Takes the same OrderBean type that the OrderSkuItemModelBuilder data setter takes.
   */
  OrderStatusItemModelBuilder data(OrderBean data);

  /**
   * This overload gives the handler the model and its view; the View.OnClickListener overload
   * below takes a plain handler.
   */
  OrderStatusItemModelBuilder clickListener(
      OnModelClickListener<OrderStatusItemModel_, OrderStatusItem> clickListener);

  OrderStatusItemModelBuilder clickListener(View.OnClickListener clickListener);
}
