/*
 * Declares chained setters for a video-detail row model. Besides the id overloads and span
 * override, it takes a Fragment and a ContentVideoBean, plus bind, unbind and visibility
 * listeners. Each method returns the builder type, and listener callbacks receive
 * ImitateVideoDetailItemModel_ and ImitateVideoDetailItem as their concrete types.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item;

import androidx.fragment.app.Fragment;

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
     * @see com.elsatia.calligraphy.module.imitate.adapter.item.ImitateVideoDetailItemModel_
 */
public interface ImitateVideoDetailItemModelBuilder {
  /**
   * Ids may be a long, two longs, a string key alone, a key with a long or with more keys, or any
   * count of Numbers.
   */
  ImitateVideoDetailItemModelBuilder id(long p0);

  ImitateVideoDetailItemModelBuilder id(long p0, long p1);

  ImitateVideoDetailItemModelBuilder id(CharSequence p0);

  ImitateVideoDetailItemModelBuilder id(CharSequence p0, long p1);

  ImitateVideoDetailItemModelBuilder id(CharSequence p0, CharSequence... p1);

  ImitateVideoDetailItemModelBuilder id(Number... p0);

  /**
   * The row takes both a Fragment and a ContentVideoBean, each through its own chained setter.
   */
  ImitateVideoDetailItemModelBuilder fragment(Fragment p0);

  ImitateVideoDetailItemModelBuilder videoBean(ContentVideoBean p0);

  ImitateVideoDetailItemModelBuilder onBind(
      OnModelBoundListener<ImitateVideoDetailItemModel_, ImitateVideoDetailItem> p0);

  ImitateVideoDetailItemModelBuilder onUnbind(
      OnModelUnboundListener<ImitateVideoDetailItemModel_, ImitateVideoDetailItem> p0);

  ImitateVideoDetailItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ImitateVideoDetailItemModel_, ImitateVideoDetailItem> p0);

  ImitateVideoDetailItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ImitateVideoDetailItemModel_, ImitateVideoDetailItem> p0);

  ImitateVideoDetailItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback p0);
}
