/*
 * Declares the chainable setters for a header list model: the required ImitateBean data, ids, bind
 * and visibility listeners and a span-size override. Each method returns the builder itself, so
 * one expression can configure a whole model.
 */
package com.elsatia.calligraphy.module.imitate.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.search.model.bean.ImitateBean;

/**
 * Generated file. Do not modify! 
 */
public interface ImitateContentHeaderItemModelBuilder {
    /**
     * @param data model parameter for EpoxyAttribute
     */
    ImitateContentHeaderItemModelBuilder data(ImitateBean data);

    /**
     * The id overloads take numbers, pairs of longs or text keys; each returns the builder for
     * chaining.
     */
    ImitateContentHeaderItemModelBuilder id(long id);

    ImitateContentHeaderItemModelBuilder id(Number... ids);

    ImitateContentHeaderItemModelBuilder id(long id1, long id2);

    ImitateContentHeaderItemModelBuilder id(CharSequence key);

    ImitateContentHeaderItemModelBuilder id(CharSequence key1, CharSequence... key2);

    ImitateContentHeaderItemModelBuilder id(CharSequence key1, long key2);

    /**
     * Listeners are typed with ImitateContentHeaderItemModel_ and ImitateContentHeaderItem, so
     * each callback receives that model and its view.
     */
    ImitateContentHeaderItemModelBuilder onBind(OnModelBoundListener<ImitateContentHeaderItemModel_, ImitateContentHeaderItem> listener);

    ImitateContentHeaderItemModelBuilder onUnbind(OnModelUnboundListener<ImitateContentHeaderItemModel_, ImitateContentHeaderItem> listener);

    ImitateContentHeaderItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ImitateContentHeaderItemModel_, ImitateContentHeaderItem> listener);

    ImitateContentHeaderItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ImitateContentHeaderItemModel_, ImitateContentHeaderItem> listener);

    /**
     * Lets a callback pick the span size instead of a fixed value.
     */
    ImitateContentHeaderItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override);
}
