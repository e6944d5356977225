/*
 * Declares the fluent setter contract for a search-history action row model,
 * SearchHistoryActionItemModel_. Every method returns the builder itself so calls chain, covering
 * the lifecycle and visibility callbacks, a boolean expandable flag, the click listener, the ids,
 * the span-size override and several data overloads.
 */
package com.elsatia.calligraphy.module.search.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SearchHistoryActionItemModelBuilder {

    SearchHistoryActionItemModelBuilder onBind(OnModelBoundListener<SearchHistoryActionItemModel_, SearchHistoryActionItem> arg0);

    SearchHistoryActionItemModelBuilder onUnbind(OnModelUnboundListener<SearchHistoryActionItemModel_, SearchHistoryActionItem> arg0);

    SearchHistoryActionItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchHistoryActionItemModel_, SearchHistoryActionItem> arg0);

    SearchHistoryActionItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SearchHistoryActionItemModel_, SearchHistoryActionItem> arg0);

    /**
     * Carries the flag that the row's view receives; its effect depends on
     * SearchHistoryActionItem.
     */
    SearchHistoryActionItemModelBuilder searchHistoryExpandable(boolean searchHistoryExpandable);

    SearchHistoryActionItemModelBuilder clickListener(OnModelClickListener<SearchHistoryActionItemModel_, SearchHistoryActionItem> clickListener);

    SearchHistoryActionItemModelBuilder clickListener(View.OnClickListener clickListener);

    SearchHistoryActionItemModelBuilder id(long id);

    SearchHistoryActionItemModelBuilder id(long id1, long id2);

    SearchHistoryActionItemModelBuilder id(CharSequence key);

    SearchHistoryActionItemModelBuilder id(CharSequence key1, long id2);

    SearchHistoryActionItemModelBuilder id(CharSequence key1, CharSequence... keys);

    SearchHistoryActionItemModelBuilder id(Number... ids);

    /**
     * The four data overloads take an int id, an int id with format arguments, a CharSequence, or
     * an int id with a quantity and format arguments; how each one becomes text is decided by the
     * implementing model.
     */
    SearchHistoryActionItemModelBuilder data(int id);

    SearchHistoryActionItemModelBuilder data(int id, Object... formatArgs);

    SearchHistoryActionItemModelBuilder data(CharSequence text);

    SearchHistoryActionItemModelBuilder dataQuantityRes(int id, int quantity, Object... formatArgs);

    /**
     * Replaces the row's span-size calculation with the given callback; like every other method
     * here, it returns the builder.
     */
    SearchHistoryActionItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
