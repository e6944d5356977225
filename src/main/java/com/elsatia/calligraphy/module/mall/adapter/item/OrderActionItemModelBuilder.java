/*
 * Declares the chained setters for configuring an OrderActionItemModel_ before it is added to a
 * controller. They cover the id overloads, the OrderBean, five click actions (detail, drawback,
 * confirm, cancel, pay), the bind, unbind and visibility listeners, and span-size overriding.
 * Every method returns the builder, so calls can be chained in any order.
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

public interface OrderActionItemModelBuilder {
  /**
   * Each id overload gives Epoxy the model's identity in a different form, from a long, from keys
   * or from a mix of the two.
   */
  OrderActionItemModelBuilder id(long id);

  OrderActionItemModelBuilder id(long id1, long id2);

  OrderActionItemModelBuilder id(CharSequence key);

  OrderActionItemModelBuilder id(CharSequence key1, CharSequence... keys);

  OrderActionItemModelBuilder id(CharSequence key, long id);

  OrderActionItemModelBuilder id(Number... ids);

  /**
   * Supplies the order shown by the item.
   */
  OrderActionItemModelBuilder data(OrderBean data);

  /**
   * Each click action has two overloads: one receiving the model and its view, and one taking a
   * plain View.OnClickListener.
   */
  OrderActionItemModelBuilder detailClickListener(
      OnModelClickListener<OrderActionItemModel_, OrderActionItem> listener);

  OrderActionItemModelBuilder detailClickListener(View.OnClickListener listener);

  OrderActionItemModelBuilder drawbackClickListener(
      OnModelClickListener<OrderActionItemModel_, OrderActionItem> listener);

  OrderActionItemModelBuilder drawbackClickListener(View.OnClickListener listener);

  OrderActionItemModelBuilder confirmClickListener(
      OnModelClickListener<OrderActionItemModel_, OrderActionItem> listener);

  OrderActionItemModelBuilder confirmClickListener(View.OnClickListener listener);

  OrderActionItemModelBuilder cancelClickListener(
      OnModelClickListener<OrderActionItemModel_, OrderActionItem> listener);

  OrderActionItemModelBuilder cancelClickListener(View.OnClickListener listener);

  OrderActionItemModelBuilder payClickListener(
      OnModelClickListener<OrderActionItemModel_, OrderActionItem> listener);

  OrderActionItemModelBuilder payClickListener(View.OnClickListener listener);

  /**
   * The lifecycle and visibility listeners receive the OrderActionItemModel_ and its
   * OrderActionItem view.
   */
  OrderActionItemModelBuilder onBind(
      OnModelBoundListener<OrderActionItemModel_, OrderActionItem> listener);

  OrderActionItemModelBuilder onUnbind(
      OnModelUnboundListener<OrderActionItemModel_, OrderActionItem> listener);

  OrderActionItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderActionItemModel_, OrderActionItem> listener);

  OrderActionItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderActionItemModel_, OrderActionItem> listener);

  OrderActionItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
