/*
 * Fluent builder interface for the home content footer list item. Every setter returns the builder
 * so calls can be chained, and the listener types are fixed to HomeContentFooterItemModel_ and
 * HomeContentFooterItem so callbacks receive the concrete model and view. Apart from the id
 * overloads, it declares only lifecycle listeners, click handling and span size, and no data
 * setter.
 */
package com.elsatia.calligraphy.module.home.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface HomeContentFooterItemModelBuilder {

  /**
   * Epoxy matches models across rebuilds by id; these overloads turn numbers, strings or a mix of
   * them into that id, which must be unique within one controller.
   */
  HomeContentFooterItemModelBuilder id(long id);

  HomeContentFooterItemModelBuilder id(long id1, long id2);

  HomeContentFooterItemModelBuilder id(CharSequence key);

  HomeContentFooterItemModelBuilder id(CharSequence key1, CharSequence... key2);

  HomeContentFooterItemModelBuilder id(CharSequence key, long id);

  HomeContentFooterItemModelBuilder id(Number... ids);

  HomeContentFooterItemModelBuilder onBind(OnModelBoundListener<HomeContentFooterItemModel_, HomeContentFooterItem> listener);

  HomeContentFooterItemModelBuilder onUnbind(OnModelUnboundListener<HomeContentFooterItemModel_, HomeContentFooterItem> listener);

  HomeContentFooterItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeContentFooterItemModel_, HomeContentFooterItem> listener);

  HomeContentFooterItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeContentFooterItemModel_, HomeContentFooterItem> listener);

  HomeContentFooterItemModelBuilder clickListener(OnModelClickListener<HomeContentFooterItemModel_, HomeContentFooterItem> clickListener);

  HomeContentFooterItemModelBuilder clickListener(View.OnClickListener clickListener);

  HomeContentFooterItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
