/*
 * Declares the chained setters for a RechargePayTypeItemModel_ built from a PayTypeBean. Each
 * setter returns the builder, so a payment-type row is declared as one chain of an id, its data, a
 * click listener and optional bind, unbind, visibility and span callbacks.
 */
package com.elsatia.calligraphy.module.member.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.member.model.bean.PayTypeBean;

/**
 * A builder interface to generate an epoxy model from {@link RechargePayTypeItemModel_}.
 */
public interface RechargePayTypeItemModelBuilder {
  /**
   * The id overloads reduce numbers or strings to one long id. The id needs to be distinct within
   * a build so Epoxy's diffing can keep the rows apart.
   */
  RechargePayTypeItemModelBuilder id(long id);

  RechargePayTypeItemModelBuilder id(long id1, long id2);

  RechargePayTypeItemModelBuilder id(CharSequence key);

  RechargePayTypeItemModelBuilder id(CharSequence key, long id);

  RechargePayTypeItemModelBuilder id(CharSequence key1, CharSequence... key2);

  RechargePayTypeItemModelBuilder id(Number... ids);

  /**
   * The payment type this row displays.
   */
  RechargePayTypeItemModelBuilder data(PayTypeBean data);

  /**
   * Two click forms are offered: this one also passes the model, view and position to the
   * listener, and the next one is a plain View.OnClickListener.
   */
  RechargePayTypeItemModelBuilder clickListener(
      OnModelClickListener<RechargePayTypeItemModel_, RechargePayTypeItem> clickListener);

  RechargePayTypeItemModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Bind and unbind callbacks receive the model and the RechargePayTypeItem view it is attached
   * to.
   */
  RechargePayTypeItemModelBuilder onBind(
      OnModelBoundListener<RechargePayTypeItemModel_, RechargePayTypeItem> listener);

  RechargePayTypeItemModelBuilder onUnbind(
      OnModelUnboundListener<RechargePayTypeItemModel_, RechargePayTypeItem> listener);

  RechargePayTypeItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RechargePayTypeItemModel_, RechargePayTypeItem> listener);

  RechargePayTypeItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RechargePayTypeItemModel_, RechargePayTypeItem> listener);

  /**
   * Sets how many grid columns this row spans.
   */
  RechargePayTypeItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
