/*
 * Declares the chainable setters for an AdItemModel_ row: its identity, a span override, a list of
 * BannerBean items, a click listener, bind, unbind and visibility callbacks, and top and bottom
 * margins. Each setter returns the builder, so calls can be chained.
 */
package com.elsatia.calligraphy.module.home.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.home.model.bean.BannerBean;

import java.util.List;

public interface AdItemModelBuilder {
    AdItemModelBuilder id(long id);

    AdItemModelBuilder id(long id, long id2);

    AdItemModelBuilder id(CharSequence key);

    AdItemModelBuilder id(CharSequence key, long id);

    AdItemModelBuilder id(CharSequence key, CharSequence... others);

    AdItemModelBuilder id(Number... ids);

    AdItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Takes the whole list of banners for one row, not a single entry.
     */
    AdItemModelBuilder data(List<BannerBean> data);

    /**
     * This is the model-aware click callback; the next overload takes a plain view listener
     * instead.
     */
    AdItemModelBuilder clickListener(
            OnModelClickListener<AdItemModel_, AdItem> clickListener);

    AdItemModelBuilder clickListener(View.OnClickListener clickListener);

    AdItemModelBuilder onBind(
            OnModelBoundListener<AdItemModel_, AdItem> onModelBoundListener);

    AdItemModelBuilder onUnbind(OnModelUnboundListener<AdItemModel_, AdItem> onModelUnboundListener);

    AdItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<AdItemModel_, AdItem> onModelVisibilityStateChangedListener);

    AdItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<AdItemModel_, AdItem> onModelVisibilityChangedListener);

    /**
     * Margins are boxed Integer values, so the signature lets callers pass null.
     */
    AdItemModelBuilder marginTop(Integer marginTop);

    AdItemModelBuilder marginBottom(Integer marginBottom);
}
