/*
 * Declares the chained setters a caller uses to configure a ClassicImitateItemModel_ row before
 * adding it to an Epoxy controller. Each setter returns the builder so calls can be chained.
 * Besides ids and span size, it sets the ImitateVideoBean data, a click listener and optional
 * bind, unbind and visibility callbacks.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateVideoBean;

public interface ClassicImitateItemModelBuilder {
  /**
   * The id overloads give the row a stable identity from numbers, strings or a mix of both, which
   * Epoxy uses to match rows across updates.
   */
  ClassicImitateItemModelBuilder id(long id);

  ClassicImitateItemModelBuilder id(long id1, long id2);

  ClassicImitateItemModelBuilder id(CharSequence key);

  ClassicImitateItemModelBuilder id(CharSequence key1, CharSequence... keys);

  ClassicImitateItemModelBuilder id(CharSequence key, long id);

  ClassicImitateItemModelBuilder id(Number... ids);

  ClassicImitateItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ClassicImitateItemModelBuilder data(ImitateVideoBean data);

  /**
   * There are two overloads: one takes Epoxy's model-aware click callback and the other a plain
   * View.OnClickListener.
   */
  ClassicImitateItemModelBuilder clickListener(
      OnModelClickListener<ClassicImitateItemModel_, ClassicImitateItem> clickListener);

  ClassicImitateItemModelBuilder clickListener(View.OnClickListener clickListener);

  ClassicImitateItemModelBuilder onBind(
      OnModelBoundListener<ClassicImitateItemModel_, ClassicImitateItem> onModelBoundListener);

  ClassicImitateItemModelBuilder onUnbind(
      OnModelUnboundListener<ClassicImitateItemModel_, ClassicImitateItem> onModelUnboundListener);

  ClassicImitateItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ClassicImitateItemModel_, ClassicImitateItem> onModelVisibilityStateChangedListener);

  ClassicImitateItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ClassicImitateItemModel_, ClassicImitateItem> onModelVisibilityChangedListener);
}
