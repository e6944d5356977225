/*
 * Chaining interface through which an Epoxy controller configures an ImitateBottomVideoItem row:
 * identity, its ContentVideoBean data, lifecycle and visibility listeners, and a span override.
 * Each call returns the builder. There is no click listener setter, so tap handling is not
 * configured through this builder.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.imitate.model.bean.ContentVideoBean;

/**
 * Model builder to abstract away the generated models and provide
 * IDE auto complete
 *
 *
     * @see com.elsatia.calligraphy.module.imitate.adapter.item.ImitateBottomVideoItemModel_
 */
public interface ImitateBottomVideoItemModelBuilder {
  /**
   * Numeric, string and mixed id forms let the controller key the row stably across rebuilds.
   */
  ImitateBottomVideoItemModelBuilder id(long p0);

  ImitateBottomVideoItemModelBuilder id(long p0, long p1);

  ImitateBottomVideoItemModelBuilder id(CharSequence p0);

  ImitateBottomVideoItemModelBuilder id(CharSequence p0, long p1);

  ImitateBottomVideoItemModelBuilder id(CharSequence p0, CharSequence... p1);

  ImitateBottomVideoItemModelBuilder id(Number... p0);

  /**
   * Supplies the ContentVideoBean for the row.
   */
  ImitateBottomVideoItemModelBuilder data(ContentVideoBean p0);

  ImitateBottomVideoItemModelBuilder onBind(
      OnModelBoundListener<ImitateBottomVideoItemModel_, ImitateBottomVideoItem> p0);

  ImitateBottomVideoItemModelBuilder onUnbind(
      OnModelUnboundListener<ImitateBottomVideoItemModel_, ImitateBottomVideoItem> p0);

  ImitateBottomVideoItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ImitateBottomVideoItemModel_, ImitateBottomVideoItem> p0);

  ImitateBottomVideoItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ImitateBottomVideoItemModel_, ImitateBottomVideoItem> p0);

  /**
   * Decides how many grid columns the row takes, given the total span count and the position.
   */
  ImitateBottomVideoItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback p0);
}
