/*
 * Declares the chained setters for a WithdrawRecordItemModel_ showing one WithdrawBean. Every
 * setter returns the builder, so a withdrawal row is written as one chain: an id, the record, then
 * optional bind, unbind, visibility and span callbacks. No click listener is offered.
 */
package com.elsatia.calligraphy.module.member.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.member.model.bean.WithdrawBean;

/**
 * A builder interface to generate an epoxy model from {@link WithdrawRecordItemModel_}.
 */
public interface WithdrawRecordItemModelBuilder {
  /**
   * Each overload turns its arguments into one long id. A key taken from the withdrawal record
   * keeps the ids distinct across a list build.
   */
  WithdrawRecordItemModelBuilder id(long id);

  WithdrawRecordItemModelBuilder id(long id1, long id2);

  WithdrawRecordItemModelBuilder id(CharSequence key);

  WithdrawRecordItemModelBuilder id(CharSequence key, long id);

  WithdrawRecordItemModelBuilder id(CharSequence key1, CharSequence... key2);

  WithdrawRecordItemModelBuilder id(Number... ids);

  /**
   * The withdrawal record this row displays.
   */
  WithdrawRecordItemModelBuilder data(WithdrawBean data);

  /**
   * Bind and unbind callbacks receive the model and the WithdrawRecordItem view.
   */
  WithdrawRecordItemModelBuilder onBind(
      OnModelBoundListener<WithdrawRecordItemModel_, WithdrawRecordItem> listener);

  WithdrawRecordItemModelBuilder onUnbind(
      OnModelUnboundListener<WithdrawRecordItemModel_, WithdrawRecordItem> listener);

  WithdrawRecordItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WithdrawRecordItemModel_, WithdrawRecordItem> listener);

  WithdrawRecordItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WithdrawRecordItemModel_, WithdrawRecordItem> listener);

  WithdrawRecordItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
