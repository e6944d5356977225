/*
 * Declares the chainable setters for a search history item model: id overloads, display text given
 * as a literal or as a string or plural resource, and a click listener in model-aware or plain
 * form. It also declares bind, unbind, visibility and span-size callbacks. Every method returns
 * the builder, so calls can be chained before the model is added.
 */
package com.elsatia.calligraphy.module.search.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SearchHistoryItemModelBuilder {
  SearchHistoryItemModelBuilder id(long id);

  SearchHistoryItemModelBuilder id(long id1, long id2);

  SearchHistoryItemModelBuilder id(CharSequence key);

  SearchHistoryItemModelBuilder id(CharSequence key, CharSequence... keys);

  SearchHistoryItemModelBuilder id(CharSequence key, long id);

  SearchHistoryItemModelBuilder id(Number... ids);

  /**
   * The four data overloads accept the same kinds of source held by the action item model's
   * StringAttributeData: a literal, a string resource, a formatted resource or a plural resource
   * with a quantity.
   */
  SearchHistoryItemModelBuilder data(CharSequence data);

  SearchHistoryItemModelBuilder data(int stringRes);

  SearchHistoryItemModelBuilder data(int stringRes, Object... formatArgs);

  SearchHistoryItemModelBuilder dataQuantityRes(int pluralRes, int quantity, Object... formatArgs);

  SearchHistoryItemModelBuilder clickListener(
      OnModelClickListener<SearchHistoryItemModel_, SearchHistoryItem> clickListener);

  SearchHistoryItemModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * The clearClickListener overloads take the same two parameter types as clickListener.
   */
  SearchHistoryItemModelBuilder clearClickListener(
      OnModelClickListener<SearchHistoryItemModel_, SearchHistoryItem> clickListener);

  SearchHistoryItemModelBuilder clearClickListener(View.OnClickListener clickListener);

  SearchHistoryItemModelBuilder onBind(
      OnModelBoundListener<SearchHistoryItemModel_, SearchHistoryItem> listener);

  SearchHistoryItemModelBuilder onUnbind(
      OnModelUnboundListener<SearchHistoryItemModel_, SearchHistoryItem> listener);

  SearchHistoryItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchHistoryItemModel_, SearchHistoryItem> listener);

  SearchHistoryItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchHistoryItemModel_, SearchHistoryItem> listener);

  /**
   * Lets a caller supply the span size instead of relying on the model's own rule.
   */
  SearchHistoryItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
