/*
 * Declares the chained setters for the model of the hot search keyword item. The item takes a list
 * of keyword strings, a click listener for the whole item in two forms, and a separate tag click
 * listener from the search module. Like the other builders, it also has id overloads, four
 * lifecycle listeners and a span size override. Each method returns the builder, so they chain.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.search.adapter.item.OnTagClickListener;

import java.util.List;

/**
 * Generated file. Do not modify! */
public interface SearchHotKeyItemModelBuilder {

  /**
   * Identity can come from numbers, strings or both; ProductItemModel_ shows these forwarding to
   * EpoxyModel.id.
   */
  SearchHotKeyItemModelBuilder id(long id);

  SearchHotKeyItemModelBuilder id(Number... ids);

  SearchHotKeyItemModelBuilder id(long id1, long id2);

  SearchHotKeyItemModelBuilder id(CharSequence key);

  SearchHotKeyItemModelBuilder id(CharSequence key1, CharSequence... key2s);

  SearchHotKeyItemModelBuilder id(CharSequence key, long id);

  SearchHotKeyItemModelBuilder onBind(
      OnModelBoundListener<SearchHotKeyItemModel_, SearchHotKeyItem> listener);

  SearchHotKeyItemModelBuilder onUnbind(
      OnModelUnboundListener<SearchHotKeyItemModel_, SearchHotKeyItem> listener);

  SearchHotKeyItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchHotKeyItemModel_, SearchHotKeyItem> listener);

  SearchHotKeyItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchHotKeyItemModel_, SearchHotKeyItem> listener);

  SearchHotKeyItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The content is a plain list of keyword strings rather than a bean.
   */
  SearchHotKeyItemModelBuilder data(List<String> data);

  /**
   * The model-aware form also receives the model; the View.OnClickListener form gets only the
   * view.
   */
  SearchHotKeyItemModelBuilder clickListener(
      OnModelClickListener<SearchHotKeyItemModel_, SearchHotKeyItem> clickListener);

  SearchHotKeyItemModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * This is separate from clickListener: an OnTagClickListener taken from the search module,
   * passed in next to the item-wide click handler.
   */
  SearchHotKeyItemModelBuilder onTagClickListener(OnTagClickListener onTagClickListener);
}
