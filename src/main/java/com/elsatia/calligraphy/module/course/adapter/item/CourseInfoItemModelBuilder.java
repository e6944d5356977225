/*
 * Declares the chained setters for a course-info list model: several ways to give an id, bind,
 * unbind and visibility listeners, a url string, a Fragment and a span-size override. Each method
 * returns the builder itself, so calls can be chained in one expression.
 */
package com.elsatia.calligraphy.module.course.adapter.item;

import androidx.fragment.app.Fragment;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface CourseInfoItemModelBuilder {
  CourseInfoItemModelBuilder id(long id);

  CourseInfoItemModelBuilder id(long id1, long id2);

  CourseInfoItemModelBuilder id(CharSequence key);

  CourseInfoItemModelBuilder id(CharSequence key1, CharSequence... keys);

  CourseInfoItemModelBuilder id(CharSequence key1, long key2);

  /**
   * The id overloads accept a long, two longs, character sequences, or a mix, so a row can be
   * keyed by whatever identifies it.
   */
  CourseInfoItemModelBuilder id(Number... key);

  CourseInfoItemModelBuilder onBind(OnModelBoundListener<CourseInfoItemModel_, CourseInfoItem> listener);

  CourseInfoItemModelBuilder onUnbind(OnModelUnboundListener<CourseInfoItemModel_, CourseInfoItem> listener);

  CourseInfoItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CourseInfoItemModel_, CourseInfoItem> listener);

  CourseInfoItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CourseInfoItemModel_, CourseInfoItem> listener);

  CourseInfoItemModelBuilder url(String url);

  CourseInfoItemModelBuilder fragment(Fragment fragment);

  /**
   * Lets the number of grid columns this row takes be decided per call rather than fixed.
   */
  CourseInfoItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
