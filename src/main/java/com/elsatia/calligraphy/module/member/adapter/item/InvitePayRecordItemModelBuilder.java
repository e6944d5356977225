/*
 * Declares the chained setters used to configure an InvitePayRecordItemModel_ that shows one
 * InviteRecordBean. Every setter returns the builder, so a list entry is written as one call
 * chain: an id, the data, then optional bind, unbind, visibility and span callbacks.
 */
package com.elsatia.calligraphy.module.member.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.member.model.bean.InviteRecordBean;

/**
 * A builder interface to generate an epoxy model from {@link InvitePayRecordItemModel_}.
 */
public interface InvitePayRecordItemModelBuilder {
  /**
   * Each id overload turns its numbers or strings into the model's single long id. Models in one
   * build need distinct ids for Epoxy's diffing to match rows correctly.
   */
  InvitePayRecordItemModelBuilder id(long id);

  InvitePayRecordItemModelBuilder id(long id1, long id2);

  InvitePayRecordItemModelBuilder id(CharSequence key);

  InvitePayRecordItemModelBuilder id(CharSequence key, long id);

  InvitePayRecordItemModelBuilder id(CharSequence key1, CharSequence... key2);

  InvitePayRecordItemModelBuilder id(Number... ids);

  /**
   * The invite record this row displays.
   */
  InvitePayRecordItemModelBuilder data(InviteRecordBean data);

  /**
   * Bind and unbind callbacks receive the model together with the InvitePayRecordItem view it is
   * attached to.
   */
  InvitePayRecordItemModelBuilder onBind(
      OnModelBoundListener<InvitePayRecordItemModel_, InvitePayRecordItem> listener);

  InvitePayRecordItemModelBuilder onUnbind(
      OnModelUnboundListener<InvitePayRecordItemModel_, InvitePayRecordItem> listener);

  InvitePayRecordItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InvitePayRecordItemModel_, InvitePayRecordItem> listener);

  InvitePayRecordItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InvitePayRecordItemModel_, InvitePayRecordItem> listener);

  InvitePayRecordItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
