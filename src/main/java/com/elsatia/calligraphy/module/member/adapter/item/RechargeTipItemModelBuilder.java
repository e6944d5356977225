/*
 * Declares the chained setters for a RechargeTipItemModel_. Unlike the other row builders, it
 * takes no data and no click listener, so a tip row is set up with only an id and optional bind,
 * unbind, visibility and span callbacks.
 */
package com.elsatia.calligraphy.module.member.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate an epoxy model from {@link RechargeTipItemModel_}.
 */
public interface RechargeTipItemModelBuilder {
  /**
   * Any id overload works, but because the row carries no data, a constant string key is enough.
   * That key must not clash with the ids of other models in the same build.
   */
  RechargeTipItemModelBuilder id(long id);

  RechargeTipItemModelBuilder id(long id1, long id2);

  RechargeTipItemModelBuilder id(CharSequence key);

  RechargeTipItemModelBuilder id(CharSequence key, long id);

  RechargeTipItemModelBuilder id(CharSequence key1, CharSequence... key2);

  RechargeTipItemModelBuilder id(Number... ids);

  /**
   * Bind and unbind callbacks receive the model and its RechargeTipItem view.
   */
  RechargeTipItemModelBuilder onBind(
      OnModelBoundListener<RechargeTipItemModel_, RechargeTipItem> listener);

  RechargeTipItemModelBuilder onUnbind(
      OnModelUnboundListener<RechargeTipItemModel_, RechargeTipItem> listener);

  RechargeTipItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RechargeTipItemModel_, RechargeTipItem> listener);

  RechargeTipItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RechargeTipItemModel_, RechargeTipItem> listener);

  /**
   * Sets how many grid columns the tip row spans.
   */
  RechargeTipItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
