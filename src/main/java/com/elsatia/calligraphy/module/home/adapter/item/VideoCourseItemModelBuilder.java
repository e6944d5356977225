/*
 * Declares the chainable setters used to configure a VideoCourseItemModel_: ids, a VideoBean,
 * highlight text, click listeners and lifecycle listeners. Each method returns the builder type,
 * so calls can be chained in one expression.
 */
package com.elsatia.calligraphy.module.home.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.home.model.bean.VideoBean;

/**
 * Builder interface for {@link VideoCourseItemModel_}.
 */
public interface VideoCourseItemModelBuilder {
  /**
   * The id overloads accept numbers, strings or mixes of both as the model's identity.
   */
  VideoCourseItemModelBuilder id(long id);

  VideoCourseItemModelBuilder id(long id1, long id2);

  VideoCourseItemModelBuilder id(CharSequence key);

  VideoCourseItemModelBuilder id(CharSequence key1, long id2);

  VideoCourseItemModelBuilder id(Number... ids);

  VideoCourseItemModelBuilder id(CharSequence key, CharSequence... keys);

  VideoCourseItemModelBuilder data(VideoBean data);

  VideoCourseItemModelBuilder highLight(CharSequence highLight);

  /**
   * Two click forms: one gets the model and view through OnModelClickListener, the other takes a
   * plain View.OnClickListener.
   */
  VideoCourseItemModelBuilder clickListener(OnModelClickListener<VideoCourseItemModel_, VideoCourseItem> clickListener);

  VideoCourseItemModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * The bound, unbound and visibility listeners all receive the typed model and VideoCourseItem
   * view.
   */
  VideoCourseItemModelBuilder onBind(OnModelBoundListener<VideoCourseItemModel_, VideoCourseItem> listener);

  VideoCourseItemModelBuilder onUnbind(OnModelUnboundListener<VideoCourseItemModel_, VideoCourseItem> listener);

  VideoCourseItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoCourseItemModel_, VideoCourseItem> listener);

  VideoCourseItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoCourseItemModel_, VideoCourseItem> listener);

  VideoCourseItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
