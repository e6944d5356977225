/*
 * Declares the chained setters for a RechargeBtnItemModel_ backed by a RechargeInfoBean. Every
 * setter returns the builder, so the id, data, click listener and lifecycle callbacks are set in
 * one chain inside a model-building block.
 */
package com.elsatia.calligraphy.module.member.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.member.model.bean.RechargeInfoBean;

/**
 * A builder interface to generate an epoxy model from {@link RechargeBtnItemModel_}.
 */
public interface RechargeBtnItemModelBuilder {
  /**
   * The id overloads reduce numbers or strings to one long id. That id must be distinct among
   * models built together so that Epoxy's diffing can tell rows apart.
   */
  RechargeBtnItemModelBuilder id(long id);

  RechargeBtnItemModelBuilder id(long id1, long id2);

  RechargeBtnItemModelBuilder id(CharSequence key);

  RechargeBtnItemModelBuilder id(CharSequence key, long id);

  RechargeBtnItemModelBuilder id(CharSequence key1, CharSequence... key2);

  RechargeBtnItemModelBuilder id(Number... ids);

  /**
   * The recharge information shown by the button row.
   */
  RechargeBtnItemModelBuilder data(RechargeInfoBean data);

  /**
   * This form also passes the clicked model, view and position to the listener. The
   * View.OnClickListener form below receives only the view.
   */
  RechargeBtnItemModelBuilder clickListener(
      OnModelClickListener<RechargeBtnItemModel_, RechargeBtnItem> clickListener);

  RechargeBtnItemModelBuilder clickListener(View.OnClickListener clickListener);

  RechargeBtnItemModelBuilder onBind(
      OnModelBoundListener<RechargeBtnItemModel_, RechargeBtnItem> listener);

  RechargeBtnItemModelBuilder onUnbind(
      OnModelUnboundListener<RechargeBtnItemModel_, RechargeBtnItem> listener);

  /**
   * Visibility callbacks report when the bound view scrolls into or out of view.
   */
  RechargeBtnItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RechargeBtnItemModel_, RechargeBtnItem> listener);

  RechargeBtnItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RechargeBtnItemModel_, RechargeBtnItem> listener);

  RechargeBtnItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
