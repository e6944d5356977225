/*
 * Declares the chainable setters for the header row's Epoxy model, each returning the builder so
 * calls can be strung together. It offers the same id, lifecycle, visibility, click and span-size
 * options as the footer's model, plus a String data value.
 */
package com.elsatia.calligraphy.module.home.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface HomeContentHeaderItemModelBuilder {
    HomeContentHeaderItemModelBuilder id(long id);

    HomeContentHeaderItemModelBuilder id(long id1, long id2);

    HomeContentHeaderItemModelBuilder id(CharSequence id);

    HomeContentHeaderItemModelBuilder id(CharSequence id1, long id2);

    HomeContentHeaderItemModelBuilder id(CharSequence id1, CharSequence... idString);

    HomeContentHeaderItemModelBuilder id(Number... ids);

    HomeContentHeaderItemModelBuilder onBind(OnModelBoundListener<HomeContentHeaderItemModel_, HomeContentHeaderItem> onModelBoundListener);

    HomeContentHeaderItemModelBuilder onUnbind(OnModelUnboundListener<HomeContentHeaderItemModel_, HomeContentHeaderItem> onModelUnboundListener);

    HomeContentHeaderItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HomeContentHeaderItemModel_, HomeContentHeaderItem> onModelVisibilityChangedListener);

    HomeContentHeaderItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeContentHeaderItemModel_, HomeContentHeaderItem> onModelVisibilityStateChangedListener);

    /**
     * The only content setter; the header carries this String value besides its listeners.
     */
    HomeContentHeaderItemModelBuilder data(String data);

    HomeContentHeaderItemModelBuilder clickListener(View.OnClickListener clickListener);

    /**
     * The alternative to the View.OnClickListener overload. Its callback is typed with the header
     * model and the header view.
     */
    HomeContentHeaderItemModelBuilder clickListener(OnModelClickListener<HomeContentHeaderItemModel_, HomeContentHeaderItem> clickListener);

    HomeContentHeaderItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
