/*
 * Declares the chainable setters used to configure the model of a ProductDetailDescItem: bound,
 * unbound and visibility listeners, the ProductDetailBean data, an id, and a span size override.
 * Each method returns the builder, so calls can be joined one after another.
 */
package com.elsatia.calligraphy.module.mall.adapter.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.elsatia.calligraphy.module.mall.model.bean.ProductDetailBean;

/**
 * A builder interface for the model of {@link ProductDetailDescItem}.
 */
public interface ProductDetailDescItemModelBuilder {

  ProductDetailDescItemModelBuilder onBind(
      OnModelBoundListener<ProductDetailDescItemModel_, ProductDetailDescItem> listener);

  ProductDetailDescItemModelBuilder onUnbind(
      OnModelUnboundListener<ProductDetailDescItemModel_, ProductDetailDescItem> listener);

  ProductDetailDescItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductDetailDescItemModel_, ProductDetailDescItem> listener);

  ProductDetailDescItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductDetailDescItemModel_, ProductDetailDescItem> listener);

  /**
   * Sets the ProductDetailBean that the row displays.
   */
  ProductDetailDescItemModelBuilder data(ProductDetailBean data);

  /**
   * The id overloads take numbers, strings or a mix of the two as key forms for identifying the
   * model.
   */
  ProductDetailDescItemModelBuilder id(long id);

  ProductDetailDescItemModelBuilder id(long id1, long id2);

  ProductDetailDescItemModelBuilder id(CharSequence key);

  ProductDetailDescItemModelBuilder id(CharSequence key, long id);

  ProductDetailDescItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ProductDetailDescItemModelBuilder id(Number... ids);

  /**
   * Supplies a callback for the span size this model takes in a grid layout.
   */
  ProductDetailDescItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
