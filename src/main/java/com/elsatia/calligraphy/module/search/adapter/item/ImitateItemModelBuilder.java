/*
 * Declares the fluent setter contract for building an ImitateItem list model, and
 * ImitateItemModel_ implements every method here by returning itself, so calls can be chained.
 * Beside the data and highLight content, it covers the bound, unbound and visibility callbacks,
 * the click listener, the row id and the span-size override.
 */
package com.elsatia.calligraphy.module.search.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.search.model.bean.ImitateBean;

public interface ImitateItemModelBuilder {

    ImitateItemModelBuilder onBind(OnModelBoundListener<ImitateItemModel_, ImitateItem> arg0);

    ImitateItemModelBuilder onUnbind(OnModelUnboundListener<ImitateItemModel_, ImitateItem> arg0);

    ImitateItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ImitateItemModel_, ImitateItem> arg0);

    ImitateItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ImitateItemModel_, ImitateItem> arg0);

    ImitateItemModelBuilder data(ImitateBean data);

    ImitateItemModelBuilder highLight(CharSequence highLight);

    /**
     * The two clickListener overloads take either a model-aware listener, which gets the model and
     * view back, or a plain View.OnClickListener; the implementation stores both kinds as a
     * View.OnClickListener.
     */
    ImitateItemModelBuilder clickListener(OnModelClickListener<ImitateItemModel_, ImitateItem> clickListener);

    ImitateItemModelBuilder clickListener(View.OnClickListener clickListener);

    ImitateItemModelBuilder id(long id);

    ImitateItemModelBuilder id(long id1, long id2);

    ImitateItemModelBuilder id(CharSequence key);

    ImitateItemModelBuilder id(CharSequence key1, long id2);

    ImitateItemModelBuilder id(CharSequence key1, CharSequence... keys);

    ImitateItemModelBuilder id(Number... ids);

    ImitateItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
