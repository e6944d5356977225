/*
 * Declares the chainable setters used to configure a RoleItem row: ids, bind and visibility
 * listeners, the RoleBean data, a click listener and a span-size override. Each setter returns the
 * builder so calls can be chained.
 */
package com.elsatia.calligraphy.module.home.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.home.model.bean.RoleBean;

/**
 * A builder interface for creating EpoxyModels from RoleItem.
 */
public interface RoleItemModelBuilder {
  RoleItemModelBuilder id(long id);

  RoleItemModelBuilder id(long id1, long id2);

  RoleItemModelBuilder id(CharSequence key);

  RoleItemModelBuilder id(CharSequence key, long id);

  RoleItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  RoleItemModelBuilder id(Number... ids);

  RoleItemModelBuilder onBind(OnModelBoundListener<RoleItemModel_, RoleItem> listener);

  RoleItemModelBuilder onUnbind(OnModelUnboundListener<RoleItemModel_, RoleItem> listener);

  RoleItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RoleItemModel_, RoleItem> listener);

  RoleItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RoleItemModel_, RoleItem> listener);

  RoleItemModelBuilder data(RoleBean data);

  /**
   * Two forms of click listener are accepted: one whose callback is typed with RoleItemModel_ and
   * RoleItem, and a plain View.OnClickListener.
   */
  RoleItemModelBuilder clickListener(
      OnModelClickListener<RoleItemModel_, RoleItem> clickListener);

  RoleItemModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Takes a callback that decides the row's span size.
   */
  RoleItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
