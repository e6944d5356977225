/*
 * Declares the chained setters for building a pay order button list model: the id overloads, four
 * view lifecycle listeners, a span size override, the PayInfoBean content and a click listener.
 * Each setter returns the builder itself, so calls can be chained into one expression. The
 * listener types name PayOrderBtnItemModel_ and the PayOrderBtnItem view, which ties every
 * callback to that model and view pair.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.mall.model.bean.PayInfoBean;

/**
 * Generated file. Do not modify! */
public interface PayOrderBtnItemModelBuilder {

  /**
   * The id overloads give the model its identity from a number, several numbers, a string or a mix
   * of these; in ProductItemModel_ each one only forwards to EpoxyModel.id and returns this.
   */
  PayOrderBtnItemModelBuilder id(long id);

  PayOrderBtnItemModelBuilder id(Number... ids);

  PayOrderBtnItemModelBuilder id(long id1, long id2);

  PayOrderBtnItemModelBuilder id(CharSequence key);

  PayOrderBtnItemModelBuilder id(CharSequence key1, CharSequence... key2s);

  PayOrderBtnItemModelBuilder id(CharSequence key, long id);

  PayOrderBtnItemModelBuilder onBind(
      OnModelBoundListener<PayOrderBtnItemModel_, PayOrderBtnItem> listener);

  PayOrderBtnItemModelBuilder onUnbind(
      OnModelUnboundListener<PayOrderBtnItemModel_, PayOrderBtnItem> listener);

  PayOrderBtnItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PayOrderBtnItemModel_, PayOrderBtnItem> listener);

  PayOrderBtnItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PayOrderBtnItemModel_, PayOrderBtnItem> listener);

  PayOrderBtnItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * This is the only content setter, and it takes the pay information that the button item
   * displays.
   */
  PayOrderBtnItemModelBuilder data(PayInfoBean data);

  /**
   * There are two click forms: the OnModelClickListener form also receives the model and the view.
   * In ProductItemModel_ that form is wrapped into a plain View.OnClickListener, so both forms
   * fill the same field.
   */
  PayOrderBtnItemModelBuilder clickListener(
      OnModelClickListener<PayOrderBtnItemModel_, PayOrderBtnItem> clickListener);

  PayOrderBtnItemModelBuilder clickListener(View.OnClickListener clickListener);
}
