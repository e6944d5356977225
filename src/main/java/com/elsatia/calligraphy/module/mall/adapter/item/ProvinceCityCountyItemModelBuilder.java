/*
 * Declares the chained setters for an Epoxy list model of ProvinceCityCountyItem views, and each
 * setter returns the builder so calls can be strung together. Callers supply an index, a
 * ProvinceCityCountyBean and a click listener, along with the standard Epoxy id, span size, bind,
 * unbind and visibility hooks.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.mall.model.bean.ProvinceCityCountyBean;

public interface ProvinceCityCountyItemModelBuilder {
  ProvinceCityCountyItemModelBuilder index(int index);

  ProvinceCityCountyItemModelBuilder data(ProvinceCityCountyBean bean);

  /**
   * The click listener has two overloads: a plain view listener, or an Epoxy listener typed to
   * this model and view.
   */
  ProvinceCityCountyItemModelBuilder clickListener(View.OnClickListener clickListener);

  ProvinceCityCountyItemModelBuilder clickListener(
      OnModelClickListener<ProvinceCityCountyItemModel_, ProvinceCityCountyItem> clickListener);

  /**
   * The id overloads form the item's id from a number, a pair of numbers, one or more strings, a
   * string plus a number, or several numbers.
   */
  ProvinceCityCountyItemModelBuilder id(long id);

  ProvinceCityCountyItemModelBuilder id(long id1, long id2);

  ProvinceCityCountyItemModelBuilder id(CharSequence key);

  ProvinceCityCountyItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ProvinceCityCountyItemModelBuilder id(CharSequence key, long id);

  ProvinceCityCountyItemModelBuilder id(Number... ids);

  /**
   * Lets the caller decide the item's span size in a grid instead of using the model's own value.
   */
  ProvinceCityCountyItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * Each hook is typed to this model and view, so the callback receives the concrete model.
   */
  ProvinceCityCountyItemModelBuilder onBind(
      OnModelBoundListener<ProvinceCityCountyItemModel_, ProvinceCityCountyItem> onBind);

  ProvinceCityCountyItemModelBuilder onUnbind(
      OnModelUnboundListener<ProvinceCityCountyItemModel_, ProvinceCityCountyItem> onUnbind);

  ProvinceCityCountyItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProvinceCityCountyItemModel_, ProvinceCityCountyItem> onVisibilityStateChanged);

  ProvinceCityCountyItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProvinceCityCountyItemModel_, ProvinceCityCountyItem> onVisibilityChanged);
}
