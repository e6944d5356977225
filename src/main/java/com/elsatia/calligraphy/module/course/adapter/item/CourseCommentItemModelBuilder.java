/*
 * Declares the chainable setters for the course comment list model: a CourseCommentBean, the id
 * overloads, bind, unbind and visibility listeners, a span-size override and two kinds of click
 * listener. Each setter returns the builder, so calls can be joined in one expression.
 */
package com.elsatia.calligraphy.module.course.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.course.model.bean.CourseCommentBean;

/**
 * Builder interface for {@link CourseCommentItemModel_}
 */
public interface CourseCommentItemModelBuilder {

    /**
     * Sets the comment bean held by the model.
     */
    CourseCommentItemModelBuilder data(CourseCommentBean data);

    CourseCommentItemModelBuilder id(long id);

    CourseCommentItemModelBuilder id(long id1, long id2);

    CourseCommentItemModelBuilder id(CharSequence key);

    CourseCommentItemModelBuilder id(CharSequence key1, long key2);

    CourseCommentItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CourseCommentItemModelBuilder id(Number... ids);

    CourseCommentItemModelBuilder onBind(
            OnModelBoundListener<CourseCommentItemModel_, CourseCommentItem> listener);

    CourseCommentItemModelBuilder onUnbind(
            OnModelUnboundListener<CourseCommentItemModel_, CourseCommentItem> listener);

    CourseCommentItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CourseCommentItemModel_, CourseCommentItem> listener);

    CourseCommentItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CourseCommentItemModel_, CourseCommentItem> listener);

    CourseCommentItemModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Takes a listener that receives the model and its view along with the click, unlike the plain
     * View.OnClickListener overload below.
     */
    CourseCommentItemModelBuilder clickListener(
            OnModelClickListener<CourseCommentItemModel_, CourseCommentItem> clickListener);

    /**
     * Takes a plain Android click listener that receives only the clicked View.
     */
    CourseCommentItemModelBuilder clickListener(View.OnClickListener clickListener);
}
