/*
 * A chained builder interface for a course list item model, in which every method returns the
 * builder so calls can be strung together. It offers six id overloads, bind, unbind and visibility
 * listeners, the CourseBean data to show, a click listener and a span size override. The click
 * listener can be given either as a plain View.OnClickListener or as an Epoxy listener that also
 * receives the model.
 */
package com.elsatia.calligraphy.module.course.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.course.model.bean.CourseBean;

public interface CourseListItemModelBuilder {
  CourseListItemModelBuilder id(long id);

  CourseListItemModelBuilder id(long id1, long id2);

  CourseListItemModelBuilder id(CharSequence id);

  CourseListItemModelBuilder id(CharSequence key, CharSequence... id);

  CourseListItemModelBuilder id(CharSequence key, long id);

  /**
   * The ids are given as a varargs array of Number values.
   */
  CourseListItemModelBuilder id(Number... ids);

  CourseListItemModelBuilder onBind(
      OnModelBoundListener<CourseListItemModel_, CourseListItem> listener);

  CourseListItemModelBuilder onUnbind(
      OnModelUnboundListener<CourseListItemModel_, CourseListItem> listener);

  CourseListItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CourseListItemModel_, CourseListItem> listener);

  CourseListItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CourseListItemModel_, CourseListItem> listener);

  /**
   * The CourseBean passed here is the data the list item shows.
   */
  CourseListItemModelBuilder data(CourseBean data);

  CourseListItemModelBuilder clickListener(View.OnClickListener clickListener);

  CourseListItemModelBuilder clickListener(
      OnModelClickListener<CourseListItemModel_, CourseListItem> clickListener);

  CourseListItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
