/*
 * Fluent builder interface for the home free-course list item. Besides the id overloads and the
 * lifecycle listeners, it sets a VideoBean to show, an int serial and a click handler. Every
 * setter returns the builder for chaining, and the listener types name HomeFreeCourseItemModel_
 * and HomeFreeCourseItem, so callbacks get the concrete model and view.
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

public interface HomeFreeCourseItemModelBuilder {

  /**
   * Epoxy matches models across rebuilds by id; these overloads build that id from numbers,
   * strings or both, and it must be unique within a controller.
   */
  HomeFreeCourseItemModelBuilder id(long id);

  HomeFreeCourseItemModelBuilder id(long id1, long id2);

  HomeFreeCourseItemModelBuilder id(CharSequence key);

  HomeFreeCourseItemModelBuilder id(CharSequence key1, CharSequence... key2);

  HomeFreeCourseItemModelBuilder id(CharSequence key, long id);

  HomeFreeCourseItemModelBuilder id(Number... ids);

  HomeFreeCourseItemModelBuilder onBind(OnModelBoundListener<HomeFreeCourseItemModel_, HomeFreeCourseItem> listener);

  HomeFreeCourseItemModelBuilder onUnbind(OnModelUnboundListener<HomeFreeCourseItemModel_, HomeFreeCourseItem> listener);

  HomeFreeCourseItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeFreeCourseItemModel_, HomeFreeCourseItem> listener);

  HomeFreeCourseItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeFreeCourseItemModel_, HomeFreeCourseItem> listener);

  HomeFreeCourseItemModelBuilder data(VideoBean data);

  HomeFreeCourseItemModelBuilder serial(int serial);

  /**
   * Two forms are offered: a model-aware OnModelClickListener that also receives the model and
   * view, or a plain View.OnClickListener.
   */
  HomeFreeCourseItemModelBuilder clickListener(OnModelClickListener<HomeFreeCourseItemModel_, HomeFreeCourseItem> clickListener);

  HomeFreeCourseItemModelBuilder clickListener(View.OnClickListener clickListener);

  HomeFreeCourseItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
