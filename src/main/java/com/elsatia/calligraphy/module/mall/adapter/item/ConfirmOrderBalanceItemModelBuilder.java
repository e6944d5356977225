/*
 * Declares the fluent setters a controller uses to configure the balance row before adding it.
 * Each method returns the builder, so calls can be chained. The id overloads set the row's
 * identity, the four listener setters attach bind, unbind and visibility callbacks typed to
 * ConfirmOrderBalanceItemModel_ and ConfirmOrderBalanceItem, and skus and balance carry the row's
 * content.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.mall.model.bean.BalanceBean;
import com.elsatia.calligraphy.module.mall.model.bean.ConfirmSkuBean;

import java.util.List;

public interface ConfirmOrderBalanceItemModelBuilder {

  /**
   * The id overloads take a number, numbers, a pair of longs, a key, or a key combined with more
   * parts, so callers can build a stable id from whatever identifies the row.
   */
  ConfirmOrderBalanceItemModelBuilder id(long id);

  ConfirmOrderBalanceItemModelBuilder id(Number... arg0);

  ConfirmOrderBalanceItemModelBuilder id(long id1, long id2);

  ConfirmOrderBalanceItemModelBuilder id(CharSequence key);

  ConfirmOrderBalanceItemModelBuilder id(CharSequence arg0, CharSequence... arg1);

  ConfirmOrderBalanceItemModelBuilder id(CharSequence arg0, long arg1);

  ConfirmOrderBalanceItemModelBuilder onBind(
      OnModelBoundListener<ConfirmOrderBalanceItemModel_, ConfirmOrderBalanceItem> listener);

  ConfirmOrderBalanceItemModelBuilder onUnbind(
      OnModelUnboundListener<ConfirmOrderBalanceItemModel_, ConfirmOrderBalanceItem> listener);

  ConfirmOrderBalanceItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ConfirmOrderBalanceItemModel_, ConfirmOrderBalanceItem> listener);

  ConfirmOrderBalanceItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ConfirmOrderBalanceItemModel_, ConfirmOrderBalanceItem> listener);

  /**
   * Lets the caller decide how many grid spans the row takes.
   */
  ConfirmOrderBalanceItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0);

  /**
   * Supplies the list of ConfirmSkuBean the balance row is built from.
   */
  ConfirmOrderBalanceItemModelBuilder skus(List<ConfirmSkuBean> data);

  /**
   * Supplies the BalanceBean shown alongside the SKU list; the parameter reuses the name data.
   */
  ConfirmOrderBalanceItemModelBuilder balance(BalanceBean data);
}
