/*
 * Defines a chained builder for a recharge-balance list item model, where each setter returns the
 * builder. It sets the item's identity, its RechargeInfoBean data, bind and visibility listeners,
 * and grid span sizing.
 */
package com.elsatia.calligraphy.module.member.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.member.model.bean.RechargeInfoBean;

/**
 * A builder interface to generate an epoxy model from {@link RechargeBalanceItemModel_}.
 */
public interface RechargeBalanceItemModelBuilder {
  /**
   * Each id overload derives the model's identity from a different key shape, and Epoxy uses that
   * identity to match items when diffing.
   */
  RechargeBalanceItemModelBuilder id(long id);

  RechargeBalanceItemModelBuilder id(long id1, long id2);

  RechargeBalanceItemModelBuilder id(CharSequence key);

  RechargeBalanceItemModelBuilder id(CharSequence key, long id);

  RechargeBalanceItemModelBuilder id(CharSequence key1, CharSequence... key2);

  RechargeBalanceItemModelBuilder id(Number... ids);

  /**
   * Supplies the recharge record the item shows.
   */
  RechargeBalanceItemModelBuilder data(RechargeInfoBean data);

  /**
   * The listener receives the model together with its RechargeBalanceItem view on binding.
   */
  RechargeBalanceItemModelBuilder onBind(
      OnModelBoundListener<RechargeBalanceItemModel_, RechargeBalanceItem> listener);

  RechargeBalanceItemModelBuilder onUnbind(
      OnModelUnboundListener<RechargeBalanceItemModel_, RechargeBalanceItem> listener);

  RechargeBalanceItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RechargeBalanceItemModel_, RechargeBalanceItem> listener);

  RechargeBalanceItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RechargeBalanceItemModel_, RechargeBalanceItem> listener);

  /**
   * Lets the model pick its own span count within a grid layout.
   */
  RechargeBalanceItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
