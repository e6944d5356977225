/*
 * Declares the chainable setters for the comment-count list model. Every method returns the
 * builder, so a count, an id, listeners and a span-size override can be set in one expression.
 * CourseCommentCountItemModel_ implements each method by storing the value and returning itself.
 */
package com.elsatia.calligraphy.module.course.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for {@link CourseCommentCountItemModel_}
 */
public interface CourseCommentCountItemModelBuilder {

    /**
     * Sets the number the row shows; the model passes it to the view's setCount when it binds.
     */
    CourseCommentCountItemModelBuilder count(int count);

    CourseCommentCountItemModelBuilder id(long id);

    CourseCommentCountItemModelBuilder id(long id1, long id2);

    CourseCommentCountItemModelBuilder id(CharSequence key);

    CourseCommentCountItemModelBuilder id(CharSequence key1, long key2);

    /**
     * The id overloads build an id from numbers, text or a mix of both, and the same arguments
     * give the same id each time.
     */
    CourseCommentCountItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CourseCommentCountItemModelBuilder id(Number... ids);

    CourseCommentCountItemModelBuilder onBind(
            OnModelBoundListener<CourseCommentCountItemModel_, CourseCommentCountItem> listener);

    CourseCommentCountItemModelBuilder onUnbind(
            OnModelUnboundListener<CourseCommentCountItemModel_, CourseCommentCountItem> listener);

    CourseCommentCountItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CourseCommentCountItemModel_, CourseCommentCountItem> listener);

    CourseCommentCountItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CourseCommentCountItemModel_, CourseCommentCountItem> listener);

    CourseCommentCountItemModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
