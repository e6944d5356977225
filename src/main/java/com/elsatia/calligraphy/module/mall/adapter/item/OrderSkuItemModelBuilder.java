/*
 * Declares chained setters for an Epoxy model over an OrderSkuItem view, configured with an
 * OrderBean, an int index and a click handler, alongside the usual identity, lifecycle listener
 * and span setters. Each call returns the builder for chaining.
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
public interface OrderSkuItemModelBuilder {

  OrderSkuItemModelBuilder id(long id);

  /**
   * The id overloads are combined by Epoxy into one long id, which should be unique per model in a
   * controller.
   */
  OrderSkuItemModelBuilder id(Number... ids);

  OrderSkuItemModelBuilder id(long id1, long id2);

  OrderSkuItemModelBuilder id(CharSequence key);

  OrderSkuItemModelBuilder id(CharSequence key1, CharSequence... key2s);

  OrderSkuItemModelBuilder id(CharSequence key, long id);

  OrderSkuItemModelBuilder onBind(
      OnModelBoundListener<OrderSkuItemModel_, OrderSkuItem> listener);

  OrderSkuItemModelBuilder onUnbind(
      OnModelUnboundListener<OrderSkuItemModel_, OrderSkuItem> listener);

  OrderSkuItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderSkuItemModel_, OrderSkuItem> listener);

  OrderSkuItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderSkuItemModel_, OrderSkuItem> listener);

  OrderSkuItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  OrderSkuItemModelBuilder data(OrderBean data);

  /**
   * The index is a separate attribute from the OrderBean, and this interface puts no range on it.
   */
  OrderSkuItemModelBuilder index(int index);

  /**
   * This overload receives the model and its view; the View.OnClickListener overload below takes a
   * plain handler.
   */
  OrderSkuItemModelBuilder clickListener(
      OnModelClickListener<OrderSkuItemModel_, OrderSkuItem> clickListener);

  OrderSkuItemModelBuilder clickListener(View.OnClickListener clickListener);
}
