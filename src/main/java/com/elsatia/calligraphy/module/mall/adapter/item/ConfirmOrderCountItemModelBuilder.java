/*
 * Fluent contract for configuring a ConfirmOrderCountItemModel_: each method sets one property and
 * returns the builder so calls can be chained. It covers an int value, bind, unbind and visibility
 * listeners, the id forms and a span-size callback.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Model builder interface to be programmed in Java code using a fluent builder pattern.
 */
public interface ConfirmOrderCountItemModelBuilder {

  /**
   * Takes a primitive int, so unlike the balance model's values it can never be null.
   */
  ConfirmOrderCountItemModelBuilder data(int data);

  ConfirmOrderCountItemModelBuilder onBind(
      OnModelBoundListener<ConfirmOrderCountItemModel_, ConfirmOrderCountItem> listener);

  ConfirmOrderCountItemModelBuilder onUnbind(
      OnModelUnboundListener<ConfirmOrderCountItemModel_, ConfirmOrderCountItem> listener);

  ConfirmOrderCountItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ConfirmOrderCountItemModel_, ConfirmOrderCountItem> listener);

  ConfirmOrderCountItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ConfirmOrderCountItemModel_, ConfirmOrderCountItem> listener);

  /**
   * Every id overload sets the model id that Epoxy uses to match models between updates. The forms
   * with two longs or several keys combine them into a single id.
   */
  ConfirmOrderCountItemModelBuilder id(long id);

  ConfirmOrderCountItemModelBuilder id(long id1, long id2);

  ConfirmOrderCountItemModelBuilder id(CharSequence key);

  ConfirmOrderCountItemModelBuilder id(CharSequence key1, CharSequence... key2s);

  ConfirmOrderCountItemModelBuilder id(Number... ids);

  ConfirmOrderCountItemModelBuilder id(CharSequence key, long id);

  /**
   * Supplies a callback to decide the item's span size in a grid layout.
   */
  ConfirmOrderCountItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
