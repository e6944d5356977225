/*
 * Fluent builder interface for the home recent-course list item. Besides the id overloads and the
 * lifecycle and visibility listeners, it sets a RecentBean to show and a click handler. Each
 * setter returns the builder so calls chain, and the listener types name
 * HomeRecentCourseItemModel_ and HomeRecentCourseItem, so callbacks get the concrete model and
 * view.
 */
package com.elsatia.calligraphy.module.home.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.home.model.bean.RecentBean;

public interface HomeRecentCourseItemModelBuilder {

  /**
   * Epoxy matches models across rebuilds by id; these overloads form it from numbers, strings or
   * both, and it must be unique within one controller.
   */
  HomeRecentCourseItemModelBuilder id(long id);

  HomeRecentCourseItemModelBuilder id(long id1, long id2);

  HomeRecentCourseItemModelBuilder id(CharSequence key);

  HomeRecentCourseItemModelBuilder id(CharSequence key1, CharSequence... key2);

  HomeRecentCourseItemModelBuilder id(CharSequence key, long id);

  HomeRecentCourseItemModelBuilder id(Number... ids);

  HomeRecentCourseItemModelBuilder onBind(OnModelBoundListener<HomeRecentCourseItemModel_, HomeRecentCourseItem> listener);

  HomeRecentCourseItemModelBuilder onUnbind(OnModelUnboundListener<HomeRecentCourseItemModel_, HomeRecentCourseItem> listener);

  HomeRecentCourseItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeRecentCourseItemModel_, HomeRecentCourseItem> listener);

  HomeRecentCourseItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeRecentCourseItemModel_, HomeRecentCourseItem> listener);

  HomeRecentCourseItemModelBuilder data(RecentBean data);

  /**
   * Two forms are offered: a model-aware OnModelClickListener that also receives the model and
   * view, or a plain View.OnClickListener.
   */
  HomeRecentCourseItemModelBuilder clickListener(OnModelClickListener<HomeRecentCourseItemModel_, HomeRecentCourseItem> clickListener);

  HomeRecentCourseItemModelBuilder clickListener(View.OnClickListener clickListener);

  HomeRecentCourseItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
