/*
 * Declares the chained setters for the model of the product detail image carousel. It has the id
 * overloads, four lifecycle listeners, a span size override and one ProductDetailBean setter. It
 * has no click listener setter. Every method returns the builder, so calls chain, and the listener
 * types tie callbacks to ProductImgsItemModel_ and the ProductImgsItem view.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.mall.model.bean.ProductDetailBean;

/**
 * Generated file. Do not modify! */
public interface ProductImgsItemModelBuilder {

  /**
   * The id overloads build the model's identity from numbers, strings or both; ProductItemModel_
   * shows them forwarding to EpoxyModel.id.
   */
  ProductImgsItemModelBuilder id(long id);

  ProductImgsItemModelBuilder id(Number... ids);

  ProductImgsItemModelBuilder id(long id1, long id2);

  ProductImgsItemModelBuilder id(CharSequence key);

  ProductImgsItemModelBuilder id(CharSequence key1, CharSequence... key2s);

  ProductImgsItemModelBuilder id(CharSequence key, long id);

  ProductImgsItemModelBuilder onBind(
      OnModelBoundListener<ProductImgsItemModel_, ProductImgsItem> listener);

  ProductImgsItemModelBuilder onUnbind(
      OnModelUnboundListener<ProductImgsItemModel_, ProductImgsItem> listener);

  ProductImgsItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductImgsItemModel_, ProductImgsItem> listener);

  ProductImgsItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductImgsItemModel_, ProductImgsItem> listener);

  ProductImgsItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * This takes the same ProductDetailBean type that ProductImgsItem.setData consumes, and it is
   * the model's only content input.
   */
  ProductImgsItemModelBuilder data(ProductDetailBean data);
}
