/*
 * Declares the chained setters for the model of the search history title row. It takes no content:
 * besides the id overloads, four lifecycle listeners and a span size override, only a click
 * listener in two forms can be set. Each method returns the builder, so the calls chain, and the
 * listener types name SearchHistoryTitleItemModel_ and SearchHistoryTitleItem.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! */
public interface SearchHistoryTitleItemModelBuilder {

  /**
   * These set the model's identity from numbers, strings or both, and in ProductItemModel_ each
   * forwards to EpoxyModel.id.
   */
  SearchHistoryTitleItemModelBuilder id(long id);

  SearchHistoryTitleItemModelBuilder id(Number... ids);

  SearchHistoryTitleItemModelBuilder id(long id1, long id2);

  SearchHistoryTitleItemModelBuilder id(CharSequence key);

  SearchHistoryTitleItemModelBuilder id(CharSequence key1, CharSequence... key2s);

  SearchHistoryTitleItemModelBuilder id(CharSequence key, long id);

  SearchHistoryTitleItemModelBuilder onBind(
      OnModelBoundListener<SearchHistoryTitleItemModel_, SearchHistoryTitleItem> listener);

  SearchHistoryTitleItemModelBuilder onUnbind(
      OnModelUnboundListener<SearchHistoryTitleItemModel_, SearchHistoryTitleItem> listener);

  SearchHistoryTitleItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchHistoryTitleItemModel_, SearchHistoryTitleItem> listener);

  SearchHistoryTitleItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchHistoryTitleItemModel_, SearchHistoryTitleItem> listener);

  /**
   * The callback given here overrides the number of grid columns this row takes.
   */
  SearchHistoryTitleItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The model-aware form also receives the model and the view. ProductItemModel_ wraps such a
   * listener into a View.OnClickListener, so both forms fill one field there.
   */
  SearchHistoryTitleItemModelBuilder clickListener(
      OnModelClickListener<SearchHistoryTitleItemModel_, SearchHistoryTitleItem> clickListener);

  SearchHistoryTitleItemModelBuilder clickListener(View.OnClickListener clickListener);
}
