/*
 * Declares the chained setters for a VipInfoItemModel_ that shows one VipInfoBean. Each call
 * returns the builder, so a membership row is written as one chain of an id, its data, a click
 * listener and optional bind, unbind, visibility and span callbacks.
 */
package com.elsatia.calligraphy.module.member.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.member.model.bean.VipInfoBean;

/**
 * A builder interface to generate an epoxy model from {@link VipInfoItemModel_}.
 */
public interface VipInfoItemModelBuilder {
  /**
   * The numbers or strings passed to these overloads become the model's single long id. Rows built
   * together need distinct ids for the diffing to work.
   */
  VipInfoItemModelBuilder id(long id);

  VipInfoItemModelBuilder id(long id1, long id2);

  VipInfoItemModelBuilder id(CharSequence key);

  VipInfoItemModelBuilder id(CharSequence key, long id);

  VipInfoItemModelBuilder id(CharSequence key1, CharSequence... key2);

  VipInfoItemModelBuilder id(Number... ids);

  /**
   * The membership plan shown in this row.
   */
  VipInfoItemModelBuilder data(VipInfoBean data);

  /**
   * This form also passes the clicked model, view and position to the listener, which lets a
   * handler read the plan from the model. The overload below receives only the View.
   */
  VipInfoItemModelBuilder clickListener(
      OnModelClickListener<VipInfoItemModel_, VipInfoItem> clickListener);

  VipInfoItemModelBuilder clickListener(View.OnClickListener clickListener);

  VipInfoItemModelBuilder onBind(
      OnModelBoundListener<VipInfoItemModel_, VipInfoItem> listener);

  VipInfoItemModelBuilder onUnbind(
      OnModelUnboundListener<VipInfoItemModel_, VipInfoItem> listener);

  VipInfoItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VipInfoItemModel_, VipInfoItem> listener);

  VipInfoItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<VipInfoItemModel_, VipInfoItem> listener);

  /**
   * Sets how many grid columns this row spans.
   */
  VipInfoItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
