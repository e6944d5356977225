/*
 * Declares the chained setters used to configure the list row model for ImitateVideoTitleItem:
 * data takes a ContentVideoBean, the id overloads set the model's identity from numbers, text keys
 * or both, and the remaining setters attach bind, unbind and visibility listeners or a span-size
 * override. Every method returns the builder, so calls can be strung together.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.imitate.model.bean.ContentVideoBean;

/**
 * Generated file. Do not modify! 
 */
public interface ImitateVideoTitleItemModelBuilder {
  ImitateVideoTitleItemModelBuilder data(ContentVideoBean data);

  /**
   * All id overloads set the same identity; only the kind of input differs.
   */
  ImitateVideoTitleItemModelBuilder id(long id);

  ImitateVideoTitleItemModelBuilder id(long id1, long id2);

  ImitateVideoTitleItemModelBuilder id(CharSequence key);

  ImitateVideoTitleItemModelBuilder id(CharSequence key1, CharSequence... keys);

  ImitateVideoTitleItemModelBuilder id(CharSequence key, long id);

  ImitateVideoTitleItemModelBuilder id(Number... ids);

  ImitateVideoTitleItemModelBuilder onBind(
      OnModelBoundListener<ImitateVideoTitleItemModel_, ImitateVideoTitleItem> listener);

  ImitateVideoTitleItemModelBuilder onUnbind(
      OnModelUnboundListener<ImitateVideoTitleItemModel_, ImitateVideoTitleItem> listener);

  ImitateVideoTitleItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ImitateVideoTitleItemModel_, ImitateVideoTitleItem> listener);

  ImitateVideoTitleItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ImitateVideoTitleItemModel_, ImitateVideoTitleItem> listener);

  ImitateVideoTitleItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
