/*
 * Declares chained setters for an Epoxy model over a ConfirmOrderAmountItem view whose one content
 * input is a list of ConfirmSkuBean entries. Beyond that list it offers only identity, lifecycle
 * listener and span setters, and no click handlers.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.mall.model.bean.ConfirmSkuBean;

import java.util.List;

/**
 * Generated file. Do not modify! */
public interface ConfirmOrderAmountItemModelBuilder {

  ConfirmOrderAmountItemModelBuilder id(long id);

  ConfirmOrderAmountItemModelBuilder id(Number... ids);

  ConfirmOrderAmountItemModelBuilder id(long id1, long id2);

  ConfirmOrderAmountItemModelBuilder id(CharSequence key);

  ConfirmOrderAmountItemModelBuilder id(CharSequence key1, CharSequence... key2s);

  ConfirmOrderAmountItemModelBuilder id(CharSequence key, long id);

  /**
   * The bound, unbound and visibility listeners are optional callbacks typed to the concrete model
   * and view, so a handler can read the model's own fields.
   */
  ConfirmOrderAmountItemModelBuilder onBind(
      OnModelBoundListener<ConfirmOrderAmountItemModel_, ConfirmOrderAmountItem> listener);

  ConfirmOrderAmountItemModelBuilder onUnbind(
      OnModelUnboundListener<ConfirmOrderAmountItemModel_, ConfirmOrderAmountItem> listener);

  ConfirmOrderAmountItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ConfirmOrderAmountItemModel_, ConfirmOrderAmountItem> listener);

  ConfirmOrderAmountItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ConfirmOrderAmountItemModel_, ConfirmOrderAmountItem> listener);

  /**
   * Lets a caller replace the model's column span in a grid with a callback.
   */
  ConfirmOrderAmountItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The whole list is supplied in one call rather than entry by entry.
   */
  ConfirmOrderAmountItemModelBuilder data(List<ConfirmSkuBean> data);
}
