/*
 * Declares chained setters for a tip row model that carries no data of its own. It offers only id
 * overloads, bind, unbind and visibility listeners, and a span override. Each method returns the
 * builder type, and the listener types are bound to ImitateContentTipItemModel_ and
 * ImitateContentTipItem.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model builder to abstract away the generated models and provide
 * IDE auto complete
 *
 *
     * @see com.elsatia.calligraphy.module.imitate.adapter.item.ImitateContentTipItemModel_
 */
public interface ImitateContentTipItemModelBuilder {
  /**
   * Ids may be given as one or two longs, a string key alone, a key with a long or with more keys,
   * or any count of Numbers.
   */
  ImitateContentTipItemModelBuilder id(long p0);

  ImitateContentTipItemModelBuilder id(long p0, long p1);

  ImitateContentTipItemModelBuilder id(CharSequence p0);

  ImitateContentTipItemModelBuilder id(CharSequence p0, long p1);

  ImitateContentTipItemModelBuilder id(CharSequence p0, CharSequence... p1);

  ImitateContentTipItemModelBuilder id(Number... p0);

  /**
   * Callbacks registered here receive the concrete tip model and view types rather than generic
   * ones.
   */
  ImitateContentTipItemModelBuilder onBind(
      OnModelBoundListener<ImitateContentTipItemModel_, ImitateContentTipItem> p0);

  ImitateContentTipItemModelBuilder onUnbind(
      OnModelUnboundListener<ImitateContentTipItemModel_, ImitateContentTipItem> p0);

  ImitateContentTipItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ImitateContentTipItemModel_, ImitateContentTipItem> p0);

  ImitateContentTipItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ImitateContentTipItemModel_, ImitateContentTipItem> p0);

  ImitateContentTipItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback p0);
}
