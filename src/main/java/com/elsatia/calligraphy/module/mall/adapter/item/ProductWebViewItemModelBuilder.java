/*
 * Declares the chained setters for the model of the web page item on the product detail screen.
 * Besides the id overloads, four lifecycle listeners and a span size override, it takes a host
 * Fragment and a ProductDetailBean. Each method returns the builder for chaining, and each
 * listener type names ProductWebViewItemModel_ and ProductWebViewItem.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import androidx.fragment.app.Fragment;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.mall.model.bean.ProductDetailBean;

/**
 * Generated file. Do not modify! */
public interface ProductWebViewItemModelBuilder {

  ProductWebViewItemModelBuilder id(long id);

  ProductWebViewItemModelBuilder id(Number... ids);

  ProductWebViewItemModelBuilder id(long id1, long id2);

  ProductWebViewItemModelBuilder id(CharSequence key);

  ProductWebViewItemModelBuilder id(CharSequence key1, CharSequence... key2s);

  ProductWebViewItemModelBuilder id(CharSequence key, long id);

  ProductWebViewItemModelBuilder onBind(
      OnModelBoundListener<ProductWebViewItemModel_, ProductWebViewItem> listener);

  ProductWebViewItemModelBuilder onUnbind(
      OnModelUnboundListener<ProductWebViewItemModel_, ProductWebViewItem> listener);

  ProductWebViewItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductWebViewItemModel_, ProductWebViewItem> listener);

  ProductWebViewItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductWebViewItemModel_, ProductWebViewItem> listener);

  ProductWebViewItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * fragment and productBean match ProductWebViewItem.setFragment and setProductBean, which must
   * both be set before that view's setData can embed the page.
   */
  ProductWebViewItemModelBuilder fragment(Fragment fragment);

  /**
   * There is no data setter, because ProductWebViewItem.setData takes no argument and reads the
   * bean set here.
   */
  ProductWebViewItemModelBuilder productBean(ProductDetailBean productBean);
}
