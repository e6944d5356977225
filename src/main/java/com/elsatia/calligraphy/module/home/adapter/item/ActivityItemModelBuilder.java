/*
 * Declares the chainable setters that configure an ActivityItemModel_ row: its identity, a span
 * override, the ActivityBean to show, a click listener, and bind, unbind and visibility callbacks.
 * Each method returns the builder type, so calls can be chained, and ActivityItemModel_ implements
 * every one of them with a narrower return type.
 */
package com.elsatia.calligraphy.module.home.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.home.model.bean.ActivityBean;

public interface ActivityItemModelBuilder {
    /**
     * The id overloads let a row be keyed by numbers, strings or a mix of both, and Epoxy uses
     * that id to match rows between model builds.
     */
    ActivityItemModelBuilder id(long id);

    ActivityItemModelBuilder id(long id, long id2);

    ActivityItemModelBuilder id(CharSequence key);

    ActivityItemModelBuilder id(CharSequence key, long id);

    ActivityItemModelBuilder id(CharSequence key, CharSequence... others);

    ActivityItemModelBuilder id(Number... ids);

    ActivityItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    ActivityItemModelBuilder data(ActivityBean data);

    /**
     * There are two click overloads: this one passes the model and the view to the callback, and
     * the next takes a plain view listener.
     */
    ActivityItemModelBuilder clickListener(
            OnModelClickListener<ActivityItemModel_, ActivityItem> clickListener);

    ActivityItemModelBuilder clickListener(View.OnClickListener clickListener);

    ActivityItemModelBuilder onBind(
            OnModelBoundListener<ActivityItemModel_, ActivityItem> onModelBoundListener);

    ActivityItemModelBuilder onUnbind(OnModelUnboundListener<ActivityItemModel_, ActivityItem> onModelUnboundListener);

    ActivityItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ActivityItemModel_, ActivityItem> onModelVisibilityStateChangedListener);

    ActivityItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ActivityItemModel_, ActivityItem> onModelVisibilityChangedListener);
}
