/*
 * Chainable builder interface for the course-content Epoxy model, implemented by
 * CourseContentItemModel_; each method returns the builder so calls chain. It sets an int serial,
 * a CourseContentBean and a click listener in either of two forms. It also sets identity
 * overloads, bind, unbind and visibility listeners, and a span-size override.
 */
package com.elsatia.calligraphy.module.course.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.course.model.bean.CourseContentBean;

/**
 * Model builder to abstract away the generated models and provide
 * IDE auto complete
 *
 *
     * @see com.elsatia.calligraphy.module.course.adapter.item.CourseContentItemModel_
 */
public interface CourseContentItemModelBuilder {
  /**
   * The id overloads set the identity Epoxy uses to match this item across rebuilds.
   */
  CourseContentItemModelBuilder id(long p0);

  CourseContentItemModelBuilder id(long p0, long p1);

  CourseContentItemModelBuilder id(CharSequence p0);

  CourseContentItemModelBuilder id(CharSequence p0, long p1);

  CourseContentItemModelBuilder id(CharSequence p0, CharSequence... p1);

  CourseContentItemModelBuilder id(Number... p0);

  CourseContentItemModelBuilder serial(int p0);

  CourseContentItemModelBuilder data(CourseContentBean p0);

  /**
   * The OnModelClickListener form also receives the model, its bound view and the adapter
   * position; the View.OnClickListener form gets only the clicked view.
   */
  CourseContentItemModelBuilder clickListener(
      OnModelClickListener<CourseContentItemModel_, CourseContentItem> p0);

  CourseContentItemModelBuilder clickListener(View.OnClickListener p0);

  CourseContentItemModelBuilder onBind(
      OnModelBoundListener<CourseContentItemModel_, CourseContentItem> p0);

  CourseContentItemModelBuilder onUnbind(
      OnModelUnboundListener<CourseContentItemModel_, CourseContentItem> p0);

  CourseContentItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CourseContentItemModel_, CourseContentItem> p0);

  CourseContentItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CourseContentItemModel_, CourseContentItem> p0);

  /**
   * Lets the caller choose how many grid spans the item occupies instead of the model's default.
   */
  CourseContentItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback p0);
}
