/*
 * Declares the chained setters that configure a ProvinceItemModel_ row showing a Province in a
 * ProvinceItem view; each returns the builder so calls can be strung together. It covers the id
 * overloads, data, two click listener forms, span size and listeners for bind, unbind and
 * visibility changes.
 */
package com.elsatia.calligraphy.module.home.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.home.model.bean.Province;

/**
 * A {@link ProvinceItemModelBuilder} interface that offers setter methods for any property or attribute of a {@link ProvinceItem} instance.
 */
public interface ProvinceItemModelBuilder {
  ProvinceItemModelBuilder id(long id);

  ProvinceItemModelBuilder id(long id1, long id2);

  ProvinceItemModelBuilder id(CharSequence key);

  ProvinceItemModelBuilder id(CharSequence key1, CharSequence... key2);

  ProvinceItemModelBuilder id(CharSequence key, long id);

  ProvinceItemModelBuilder id(Number... ids);

  ProvinceItemModelBuilder data(Province data);

  /**
   * This form receives a listener typed on ProvinceItemModel_ and ProvinceItem; the next overload
   * takes a plain View.OnClickListener.
   */
  ProvinceItemModelBuilder clickListener(OnModelClickListener<ProvinceItemModel_, ProvinceItem> clickListener);

  ProvinceItemModelBuilder clickListener(View.OnClickListener clickListener);

  ProvinceItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * These four setters register listeners typed on ProvinceItemModel_ and ProvinceItem for bind,
   * unbind and the two kinds of visibility change.
   */
  ProvinceItemModelBuilder onBind(OnModelBoundListener<ProvinceItemModel_, ProvinceItem> listener);

  ProvinceItemModelBuilder onUnbind(OnModelUnboundListener<ProvinceItemModel_, ProvinceItem> listener);

  ProvinceItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ProvinceItemModel_, ProvinceItem> listener);

  ProvinceItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ProvinceItemModel_, ProvinceItem> listener);
}
