/*
 * Declares the chained setter interface for the VIP row model: every call returns the builder, so
 * an Epoxy controller can set an id, lifecycle and visibility listeners, a click handler and a
 * span override in one expression. It has no data setter, so only identity, callbacks and span
 * size can be configured through it.
 */
package com.elsatia.calligraphy.module.home.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface HomeVipItemModelBuilder {

  /**
   * The id overloads give Epoxy the identity it uses to match this row across model rebuilds;
   * number, key, and mixed key-plus-number forms are accepted.
   */
  HomeVipItemModelBuilder id(long id);

  HomeVipItemModelBuilder id(long id1, long id2);

  HomeVipItemModelBuilder id(CharSequence key);

  HomeVipItemModelBuilder id(CharSequence key1, CharSequence... key2);

  HomeVipItemModelBuilder id(CharSequence key, long id);

  HomeVipItemModelBuilder id(Number... ids);

  HomeVipItemModelBuilder onBind(OnModelBoundListener<HomeVipItemModel_, HomeVipItem> listener);

  HomeVipItemModelBuilder onUnbind(OnModelUnboundListener<HomeVipItemModel_, HomeVipItem> listener);

  HomeVipItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeVipItemModel_, HomeVipItem> listener);

  HomeVipItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeVipItemModel_, HomeVipItem> listener);

  /**
   * The listener receives the model, its view, the clicked view and the adapter position.
   */
  HomeVipItemModelBuilder clickListener(OnModelClickListener<HomeVipItemModel_, HomeVipItem> clickListener);

  /**
   * Plain form for handlers that only need the clicked view.
   */
  HomeVipItemModelBuilder clickListener(View.OnClickListener clickListener);

  HomeVipItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
