/*
 * Declares the chained setup calls for a HomeRoleItem model. Each call returns the builder, so
 * ids, lifecycle and visibility callbacks, span size and click handling can be set in one
 * expression. Ids may be a long, a pair of longs, one or more char sequences, a char sequence with
 * a long, or numbers.
 */
package com.elsatia.calligraphy.module.home.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! (•ิ_•ิ)?
 */
public interface HomeRoleItemModelBuilder {
  HomeRoleItemModelBuilder id(long id);

  HomeRoleItemModelBuilder id(long id1, long id2);

  HomeRoleItemModelBuilder id(CharSequence key);

  HomeRoleItemModelBuilder id(CharSequence key1, CharSequence... keys);

  HomeRoleItemModelBuilder id(CharSequence key1, long id2);

  HomeRoleItemModelBuilder id(Number... ids);

  HomeRoleItemModelBuilder onBind(
      OnModelBoundListener<HomeRoleItemModel_, HomeRoleItem> listener);

  HomeRoleItemModelBuilder onUnbind(
      OnModelUnboundListener<HomeRoleItemModel_, HomeRoleItem> listener);

  HomeRoleItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeRoleItemModel_, HomeRoleItem> listener);

  HomeRoleItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeRoleItemModel_, HomeRoleItem> listener);

  HomeRoleItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * This overload takes a listener typed on HomeRoleItemModel_ and HomeRoleItem, while the next
   * overload takes a plain View.OnClickListener.
   */
  HomeRoleItemModelBuilder clickListener(
      OnModelClickListener<HomeRoleItemModel_, HomeRoleItem> clickListener);

  HomeRoleItemModelBuilder clickListener(View.OnClickListener clickListener);
}
