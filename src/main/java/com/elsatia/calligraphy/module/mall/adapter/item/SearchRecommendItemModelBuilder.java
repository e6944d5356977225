/*
 * Lets code configure a SearchRecommendItem row model without naming the concrete
 * SearchRecommendItemModel_ class. Every method returns the builder so calls can be chained. It
 * covers id overloads, bind and visibility listeners, the string data, span sizing, and a click
 * listener given either as a model-aware listener or a plain View listener.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SearchRecommendItemModelBuilder {
    SearchRecommendItemModelBuilder id(long id);

    SearchRecommendItemModelBuilder id(long id1, long id2);

    SearchRecommendItemModelBuilder id(CharSequence key);

    SearchRecommendItemModelBuilder id(CharSequence key1, CharSequence... keys);

    SearchRecommendItemModelBuilder id(CharSequence key, long id);

    SearchRecommendItemModelBuilder id(Number... ids);

    SearchRecommendItemModelBuilder onBind(OnModelBoundListener<SearchRecommendItemModel_, SearchRecommendItem> listener);

    SearchRecommendItemModelBuilder onUnbind(OnModelUnboundListener<SearchRecommendItemModel_, SearchRecommendItem> listener);

    SearchRecommendItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchRecommendItemModel_, SearchRecommendItem> listener);

    SearchRecommendItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SearchRecommendItemModel_, SearchRecommendItem> listener);

    /**
     * Takes a single String, unlike the hot-key row, which takes a list of strings.
     */
    SearchRecommendItemModelBuilder data(String data);

    SearchRecommendItemModelBuilder clickListener(OnModelClickListener<SearchRecommendItemModel_, SearchRecommendItem> clickListener);

    SearchRecommendItemModelBuilder clickListener(View.OnClickListener clickListener);

    /**
     * Lets a grid decide, per position, how many spans this row covers.
     */
    SearchRecommendItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
