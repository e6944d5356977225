/*
 * Chaining interface through which an Epoxy controller configures a ChineseTitleItem row:
 * identity, its ChineseBean data, lifecycle and visibility listeners, and a span override. Each
 * call returns the builder so that settings can be chained. It has no click listener setter, so
 * any tap handling lies outside this builder.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.imitate.model.bean.ChineseBean;

/**
 * Model builder to abstract away the generated models and provide
 * IDE auto complete
 *
 *
     * @see com.elsatia.calligraphy.module.imitate.adapter.item.ChineseTitleItemModel_
 */
public interface ChineseTitleItemModelBuilder {
  /**
   * Several id forms are accepted so that a row can be keyed by numbers, strings or both.
   */
  ChineseTitleItemModelBuilder id(long p0);

  ChineseTitleItemModelBuilder id(long p0, long p1);

  ChineseTitleItemModelBuilder id(CharSequence p0);

  ChineseTitleItemModelBuilder id(CharSequence p0, long p1);

  ChineseTitleItemModelBuilder id(CharSequence p0, CharSequence... p1);

  ChineseTitleItemModelBuilder id(Number... p0);

  /**
   * Supplies the ChineseBean for the row.
   */
  ChineseTitleItemModelBuilder data(ChineseBean p0);

  ChineseTitleItemModelBuilder onBind(
      OnModelBoundListener<ChineseTitleItemModel_, ChineseTitleItem> p0);

  ChineseTitleItemModelBuilder onUnbind(
      OnModelUnboundListener<ChineseTitleItemModel_, ChineseTitleItem> p0);

  ChineseTitleItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChineseTitleItemModel_, ChineseTitleItem> p0);

  ChineseTitleItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChineseTitleItemModel_, ChineseTitleItem> p0);

  /**
   * The callback decides how many grid columns the row takes, given the total span count, the
   * position and the item count.
   */
  ChineseTitleItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback p0);
}
