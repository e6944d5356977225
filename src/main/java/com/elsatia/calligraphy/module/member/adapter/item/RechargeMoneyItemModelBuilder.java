/*
 * Declares the chained setters for a RechargeMoneyItemModel_ that shows one RechargeItemBean.
 * Every call returns the builder, so an amount row is configured in one chain: an id, its item, a
 * click listener in either of two forms, and optional bind, unbind, visibility and span callbacks.
 */
package com.elsatia.calligraphy.module.member.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.member.model.bean.RechargeItemBean;

/**
 * A builder interface to generate an epoxy model from {@link RechargeMoneyItemModel_}.
 */
public interface RechargeMoneyItemModelBuilder {
  /**
   * The id overloads turn their numbers or strings into a single long id. Each amount row built in
   * the same pass needs its own id, so keys taken from the item keep diffing stable.
   */
  RechargeMoneyItemModelBuilder id(long id);

  RechargeMoneyItemModelBuilder id(long id1, long id2);

  RechargeMoneyItemModelBuilder id(CharSequence key);

  RechargeMoneyItemModelBuilder id(CharSequence key, long id);

  RechargeMoneyItemModelBuilder id(CharSequence key1, CharSequence... key2);

  RechargeMoneyItemModelBuilder id(Number... ids);

  /**
   * The recharge amount this row displays.
   */
  RechargeMoneyItemModelBuilder data(RechargeItemBean data);

  /**
   * The model-aware listener also receives the clicked model, view and position, which is useful
   * for telling which amount was tapped. The overload below receives only the View.
   */
  RechargeMoneyItemModelBuilder clickListener(
      OnModelClickListener<RechargeMoneyItemModel_, RechargeMoneyItem> clickListener);

  RechargeMoneyItemModelBuilder clickListener(View.OnClickListener clickListener);

  RechargeMoneyItemModelBuilder onBind(
      OnModelBoundListener<RechargeMoneyItemModel_, RechargeMoneyItem> listener);

  RechargeMoneyItemModelBuilder onUnbind(
      OnModelUnboundListener<RechargeMoneyItemModel_, RechargeMoneyItem> listener);

  RechargeMoneyItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RechargeMoneyItemModel_, RechargeMoneyItem> listener);

  RechargeMoneyItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RechargeMoneyItemModel_, RechargeMoneyItem> listener);

  /**
   * The override callback decides how many grid columns this row spans.
   */
  RechargeMoneyItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
