/*
 * Defines the chainable setup calls for a category item model, each returning the builder so calls
 * can be chained. The calls cover ids, bind, unbind and visibility callbacks typed to
 * MallCateItemModel_ and its MallCateItem view, a span-size override and a single MallCateBean as
 * data.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.mall.model.bean.MallCateBean;

/**
 * Generated file. Do not modify! */
public interface MallCateItemModelBuilder {

  MallCateItemModelBuilder id(long id);

  MallCateItemModelBuilder id(Number... ids);

  MallCateItemModelBuilder id(long id1, long id2);

  MallCateItemModelBuilder id(CharSequence key);

  MallCateItemModelBuilder id(CharSequence key1, CharSequence... key2s);

  MallCateItemModelBuilder id(CharSequence key, long id);

  MallCateItemModelBuilder onBind(
      OnModelBoundListener<MallCateItemModel_, MallCateItem> listener);

  MallCateItemModelBuilder onUnbind(
      OnModelUnboundListener<MallCateItemModel_, MallCateItem> listener);

  MallCateItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MallCateItemModel_, MallCateItem> listener);

  MallCateItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MallCateItemModel_, MallCateItem> listener);

  MallCateItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  MallCateItemModelBuilder data(MallCateBean data);

  /**
   * The two overloads let a click be handled either by a listener that also receives the model or
   * by a plain View.OnClickListener.
   */
  MallCateItemModelBuilder clickListener(
      OnModelClickListener<MallCateItemModel_, MallCateItem> clickListener);

  MallCateItemModelBuilder clickListener(View.OnClickListener clickListener);
}
