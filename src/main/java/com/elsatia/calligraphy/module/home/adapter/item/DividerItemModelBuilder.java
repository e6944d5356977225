/*
 * Lists the chainable setters a caller uses to configure a DividerItemModel_: six id overloads, a
 * span-size override, and bind, unbind and visibility listeners. Each returns the builder, so
 * calls can be chained in one expression.
 */
package com.elsatia.calligraphy.module.home.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to create {@link DividerItemModel_}.
 */
public interface DividerItemModelBuilder {
  /**
   * Each id overload produces the key the controller uses to tell this model apart from its
   * siblings.
   */
  DividerItemModelBuilder id(long id);

  DividerItemModelBuilder id(long id1, long id2);

  DividerItemModelBuilder id(CharSequence key);

  DividerItemModelBuilder id(CharSequence key1, long key2);

  DividerItemModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  DividerItemModelBuilder id(Number... ids);

  DividerItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Each listener receives the concrete DividerItemModel_ together with its DividerItem view.
   */
  DividerItemModelBuilder onBind(
      OnModelBoundListener<DividerItemModel_, DividerItem> onModelBoundListener);

  DividerItemModelBuilder onUnbind(
      OnModelUnboundListener<DividerItemModel_, DividerItem> onModelUnboundListener);

  DividerItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DividerItemModel_, DividerItem> onModelVisibilityStateChangedListener);

  DividerItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DividerItemModel_, DividerItem> onModelVisibilityChangedListener);
}
